/*
 * Stand-in for the Flutter engine's FlutterFragmentActivity (the engine is a host that is not
 * served): an activity whose content is a FlutterView.
 */
package io.flutter.app;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import io.flutter.plugin.common.PluginRegistry;
import io.flutter.view.FlutterView;

public class FlutterFragmentActivity extends FragmentActivity implements PluginRegistry {

    private FlutterView flutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = new FlutterView(this);
        setContentView(flutterView);
    }

    public FlutterView getFlutterView() {
        return flutterView;
    }
}
