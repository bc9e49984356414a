/*
 * Opens the developer's store page through a VIEW intent and then closes the home activity's
 * navigation drawer.
 */
package app.coroutines;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.translatordictionary.ui.activities.HomeActivity_wajahat;

public final class DeveloperPageClickListener implements View.OnClickListener {
    public final HomeActivity_wajahat activity;

    public DeveloperPageClickListener(HomeActivity_wajahat homeActivity_wajahat) {
        this.activity = homeActivity_wajahat;
    }

    @Override
    public final void onClick(View view) {
        int i = HomeActivity_wajahat.defaultIndex;
        HomeActivity_wajahat homeActivity_wajahat = this.activity;
        // If no app can handle the link, startActivity throws and the closeDrawers call below
        // never runs, so the drawer stays open.
        homeActivity_wajahat.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Studio&hl=en_US&gl=US")));
        homeActivity_wajahat.getNavDrawer().closeDrawers();
    }
}
