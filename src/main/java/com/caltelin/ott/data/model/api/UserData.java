/*
 * Holds one user record as Gson maps it from JSON. Each field takes the value of the JSON key
 * named in its @SerializedName, so a Java field name and its wire key can differ only through that
 * annotation.
 */
package com.caltelin.ott.data.model.api;

import com.google.gson.annotations.SerializedName;

public class UserData {

    @SerializedName("name")
    String name;
    @SerializedName("id")
    int id;
    @SerializedName("email")
    String email;
    @SerializedName("group_id")
    int group_id;
    @SerializedName("balance")
    String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
