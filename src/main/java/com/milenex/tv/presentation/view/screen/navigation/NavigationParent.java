/*
 * Calls that screens inside the navigation activity make to switch screens, open the logout dialog
 * and report a finished logout. LogoutDialog checks its activity against this type before calling
 * loggedOut.
 */
package com.milenex.tv.presentation.view.screen.navigation;

public interface NavigationParent {

    void openHomeScreen();

    void openSearchScreen();

    void openPlayerScreen(String channelId);

    void openChannelsInCategoryScreen(String categoryId, String categoryTitle);

    void openProgramsScreen();

    void openProfileScreen();

    void openProgramsGridScreen();

    void openLogoutDialog();

    void loggedOut();
}
