package com.server.auditor.ssh.client.navigation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's activities.
 */
public abstract class TermiusBasicActivity extends AppCompatActivity {
}
