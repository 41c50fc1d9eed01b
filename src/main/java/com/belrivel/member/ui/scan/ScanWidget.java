/*
 * Declares the scanner view: a stream of decoded texts, a reset call, and hooks through which the
 * screen passes on activity results and permission replies.
 */
package com.belrivel.member.ui.scan;

import android.content.Intent;

import com.belrivel.common.core.Widget;

import io.reactivex.Observable;

public interface ScanWidget extends Widget {

    Observable<String> scanResults();

    void resetScan();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
