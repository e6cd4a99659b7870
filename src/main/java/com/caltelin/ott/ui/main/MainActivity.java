package com.caltelin.ott.ui.main;

import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.ViewModelProviders;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltelin.ott.R;
import com.caltelin.ott.data.model.api.CategoryModel;
import com.caltelin.ott.data.model.api.ChannelModel;
import com.caltelin.ott.data.model.api.ChannelPlayModel;
import com.caltelin.ott.databinding.ActivityMainBinding;
import com.caltelin.ott.ui.base.BaseActivity;
import com.caltelin.ott.ui.channel.CastTestClass;
import com.caltelin.ott.ui.login.LoginActivity;
import com.caltelin.ott.ui.movies.MainMovieFragment;
import com.caltelin.ott.ui.radio.RadioFragment;
import com.caltelin.ott.ui.radio.RadioManager;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

/**
 * The main screen: channel categories and the player, with a drawer to the movies and radio
 * screens and to logout.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, MainViewModel> implements MainNavigator,
        HasSupportFragmentInjector {

    static final String TAG_CHANNELS = "channels";

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentInjector;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    public CastContext mCastContext;
    ActivityMainBinding binding;
    private MainViewModel mMainViewModel;
    private ChannelModel clickedChannel;
    private int clickedCategory;

    @Override
    public int getBindingVariable() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public MainViewModel getViewModel() {
        mMainViewModel = ViewModelProviders.of(this, viewModelFactory).get(MainViewModel.class);
        return mMainViewModel;
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = getViewDataBinding();
        mMainViewModel.setNavigator(this);
        mCastContext = CastContext.getSharedInstance(this);
        RadioManager.with(this).bind();
        setSupportActionBar(binding.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, binding.drawerView, binding.toolbar,
                R.string.open_drawer, R.string.close_drawer);
        binding.drawerView.addDrawerListener(toggle);
        toggle.syncState();
        setupNavMenu();
        mMainViewModel.getChannels();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        CastButtonFactory.setUpMediaRouteButton(getApplicationContext(), menu, R.id.media_route_menu_item);
        return true;
    }

    /**
     * On the radio screen, Back takes it away as its own back control does.
     */
    @Override
    public void onBackPressed() {
        if (getSupportFragmentManager().findFragmentByTag(RadioFragment.TAG) != null) {
            onFragmentDetached(RadioFragment.TAG);
        } else {
            super.onBackPressed();
        }
    }

    private void setupNavMenu() {
        View header = binding.navigationView.getHeaderView(0);
        mMainViewModel.onNavMenuCreated();
        try {
            mMainViewModel.updateAppVersion(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) header.findViewById(R.id.tvName)).setText(mMainViewModel.getUserName().get());
        ((TextView) header.findViewById(R.id.tvEmail)).setText(mMainViewModel.getUserEmail().get());
        ((TextView) header.findViewById(R.id.tvAppVersion)).setText(getString(R.string.version, mMainViewModel.getAppVersion().get()));
        Glide.with(this).load(mMainViewModel.getUserProfilePicUrl().get()).into((ImageView) header.findViewById(R.id.ivProfilePic));
        binding.navigationView.setNavigationItemSelectedListener(new android.support.design.widget.NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                binding.drawerView.closeDrawer(GravityCompat.START);
                switch (item.getItemId()) {
                    case R.id.navItemMovies:
                        getSupportFragmentManager().beginTransaction()
                                .replace(R.id.container, new MainMovieFragment())
                                .addToBackStack(null).commit();
                        return true;
                    case R.id.navItemRadio:
                        showRadio();
                        return true;
                    case R.id.navItemLogout:
                        mMainViewModel.logout();
                        return true;
                }
                return false;
            }
        });
    }

    private void showRadio() {
        if (getSupportFragmentManager().findFragmentByTag(RadioFragment.TAG) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, RadioFragment.newInstance(), RadioFragment.TAG).commit();
        }
    }

    /**
     * Asks for the channel's link; channelPlaylink plays it in the category's list.
     */
    public void channelClicked(ChannelModel channel, int position) {
        clickedChannel = channel;
        clickedCategory = position;
        showLoading();
        mMainViewModel.requestChannelUrl(channel.getChannelId());
    }

    /**
     * true for the movies screen, false for the channels.
     */
    public void changeToolbarColor(boolean isMovies) {
        binding.toolbar.setBackgroundColor(ContextCompat.getColor(this, isMovies ? R.color.movies_toolbar : R.color.colorPrimary));
    }

    @Override
    public void channelListResponse(List<CategoryModel> categoryModelList) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("category_model", new ArrayList<>(categoryModelList));
        args.putInt("position", 0);
        args.putInt("channel_position", 0);
        CastTestClass fragment = new CastTestClass();
        fragment.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment, TAG_CHANNELS).commit();
    }

    @Override
    public void channelPlaylink(ChannelPlayModel channelPlayModel) {
        CastTestClass fragment = (CastTestClass) getSupportFragmentManager().findFragmentByTag(TAG_CHANNELS);
        fragment.playChannel(clickedChannel, channelPlayModel.getLink(), clickedCategory);
    }

    @Override
    public void handleError(Throwable throwable) {
        hideLoading();
        showSnackBar("Couldn't connect to server");
    }

    @Override
    public void openLoginActivity() {
        startActivity(LoginActivity.newIntent(this));
        finish();
    }
}
