/*
 * Gives the dealer screen a presenter that adds nothing to SimpleModel.
 */
package com.belrivel.member.user.ui.dealer;

import com.belrivel.common.core.SimpleModel;

import app.user.api.UserApi;

public class DealerModelImpl extends SimpleModel implements UserApi {
}
