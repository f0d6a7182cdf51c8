package com.lanrevan.lsb.model;

/**
 * One row of the navigation drawer: its title, one of R.array.nav_drawer_labels.
 */
public class NavDrawerItem {

    private String title;

    public NavDrawerItem() {

    }

    public void setTitle(String title) {
        this.title = title;
    }
}
