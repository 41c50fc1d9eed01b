package com.belrivel.member.user.ui.businesscard;

import android.graphics.Bitmap;

import com.belrivel.common.core.Model;

import io.reactivex.Observable;

/**
 * Model behind the business card screen: yields a QR bitmap for a member code and name.
 */
public interface BusinessCardModel extends Model {

    Observable<Bitmap> createQrCode(String memberCode, String memberName);
}
