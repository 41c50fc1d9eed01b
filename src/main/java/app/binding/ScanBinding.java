/*
 * Abstract data-binding base for the QR scan screen. It keeps the flashlight button, the album
 * button and the ZXing scanner view passed by a subclass. It also declares setters for the view
 * model and the activity; the subclass uses the activity field to route button clicks.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.ui.scan.ScanActivity;
import com.belrivel.member.ui.scan.ScanViewModel;

public abstract class ScanBinding extends ViewDataBinding {
  public final TextView flashlightButton;

  public final TextView albumButton;

  public final ZXingView scannerView;

  public ScanActivity mActivity;

  public ScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView flashlightButton, TextView albumButton, ZXingView scannerView, CustomTitle title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flashlightButton = flashlightButton;
    this.albumButton = albumButton;
    this.scannerView = scannerView;
  }

  public abstract void setViewModel(ScanViewModel viewModel);

  public abstract void setActivity(ScanActivity activity);
}
