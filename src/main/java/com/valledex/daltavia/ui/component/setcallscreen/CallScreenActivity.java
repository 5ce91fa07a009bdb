package com.valledex.daltavia.ui.component.setcallscreen;

import app.base.BaseActivity;

/**
 * The screen that sets a photo as the incoming-call screen. Only its place in the app is here
 * yet (no app-open ad is shown over it); its views and permission dialog come with the call
 * screen's own work.
 */
public final class CallScreenActivity extends BaseActivity {
}
