/*
 * Turns a layout id and its inflated root view into the matching binding object, and maps layout
 * tags and binding variable ids back to their ids and names. getDataBinder reads the view's tag
 * and builds a binding only when the tag equals the string expected for that layout, so a view
 * from some other layout is rejected before any view casts happen. getLayoutId is the reverse
 * lookup from a tag string to a layout id. convertBrIdToString turns a variable id, such as the 1
 * the bindings use for their view model, into its name.
 */
package android.databinding;

class DataBinderMapper  {
    final static int TARGET_MIN_SDK = 19;
    public DataBinderMapper() {
    }
    /**
     * Six layouts are known. For each, a null tag throws RuntimeException, a different tag throws
     * IllegalArgumentException, and a match returns a new binding over the view. A layout id
     * outside the six falls through the switch and yields null.
     */
    public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch(layoutId) {
                case com.caltelin.ott.R.layout.activity_forgot:
 {
                        final Object tag = view.getTag();
                        if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    // equals is called on the literal, so the tag needs no cast; a String with
                    // other text and a non-String object both reach the throw below.
                    if ("layout/activity_forgot_0".equals(tag)) {
                            return new com.caltelin.ott.databinding.ActivityForgotBindingImpl(bindingComponent, view);
                    }
                        throw new java.lang.IllegalArgumentException("The tag for activity_forgot is invalid. Received: " + tag);
                }
                case com.caltelin.ott.R.layout.activity_login:
 {
                        final Object tag = view.getTag();
                        if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/activity_login_0".equals(tag)) {
                            return new com.caltelin.ott.databinding.ActivityLoginBindingImpl(bindingComponent, view);
                    }
                        throw new java.lang.IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case com.caltelin.ott.R.layout.register_layout:
 {
                        final Object tag = view.getTag();
                        if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/register_layout_0".equals(tag)) {
                            return new com.caltelin.ott.databinding.RegisterLayoutBindingImpl(bindingComponent, view);
                    }
                        throw new java.lang.IllegalArgumentException("The tag for register_layout is invalid. Received: " + tag);
                }
                case com.caltelin.ott.R.layout.activity_main:
 {
                        final Object tag = view.getTag();
                        if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/activity_main_0".equals(tag)) {
                            return new com.caltelin.ott.databinding.ActivityMainBindingImpl(bindingComponent, view);
                    }
                        throw new java.lang.IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case com.caltelin.ott.R.layout.fragment_radio:
 {
                        final Object tag = view.getTag();
                        if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/fragment_radio_0".equals(tag)) {
                            return new com.caltelin.ott.databinding.FragmentRadioBindingImpl(bindingComponent, view);
                    }
                        throw new java.lang.IllegalArgumentException("The tag for fragment_radio is invalid. Received: " + tag);
                }
                case com.caltelin.ott.R.layout.fragment_radio_play_list:
 {
                        final Object tag = view.getTag();
                        if(tag == null) throw new java.lang.RuntimeException("view must have a tag");
                    if ("layout/fragment_radio_play_list_0".equals(tag)) {
                            return new com.caltelin.ott.databinding.FragmentRadioPlayListBindingImpl(bindingComponent, view);
                    }
                        throw new java.lang.IllegalArgumentException("The tag for fragment_radio_play_list is invalid. Received: " + tag);
                }
        }
        return null;
    }
    /**
     * The switch has no cases, so this overload returns null for every layout id, including the
     * six the single-view overload accepts.
     */
    android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        switch(layoutId) {
        }
        return null;
    }
    /**
     * Returns the layout id whose expected tag equals the given string, or 0 for a null or unknown
     * tag.
     */
    int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Switching on the hash narrows the tag to one candidate. The equals check in each case is
        // still needed because another string can share that hash; such a tag breaks out to the
        // final return of 0.
        final int code = tag.hashCode();
        switch(code) {
            case -318064225: {
                if(tag.equals("layout/activity_forgot_0")) {
                    return com.caltelin.ott.R.layout.activity_forgot;
                }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                    return com.caltelin.ott.R.layout.activity_login;
                }
                break;
            }
            case 873952978: {
                if(tag.equals("layout/register_layout_0")) {
                    return com.caltelin.ott.R.layout.register_layout;
                }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                    return com.caltelin.ott.R.layout.activity_main;
                }
                break;
            }
            case -359954878: {
                if(tag.equals("layout/fragment_radio_0")) {
                    return com.caltelin.ott.R.layout.fragment_radio;
                }
                break;
            }
            case -2138057780: {
                if(tag.equals("layout/fragment_radio_play_list_0")) {
                    return com.caltelin.ott.R.layout.fragment_radio_play_list;
                }
                break;
            }
        }
        return 0;
    }
    /**
     * The bounds check keeps the lookup inside the array: with the two keys below, id 1 gives
     * "viewModel", while -1 or 2 give null instead of an ArrayIndexOutOfBoundsException.
     */
    String convertBrIdToString(int id) {
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Names indexed by variable id: index 0 is "_all", and index 1 matches the id the bindings
     * test in setVariable and pass to notifyPropertyChanged.
     */
    private static class InnerBrLookup {
        static String[] sKeys = new String[]{
            "_all"
            ,"viewModel"};
    }
}
