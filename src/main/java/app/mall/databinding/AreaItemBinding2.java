/*
 * Holds what every area-row binding shares: the area bean being shown and the text view that shows
 * it, which the generated subclass fills in and rebinds.
 */
package app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.belrivel.common.network.entities.AreaListResult;

public abstract class AreaItemBinding2 extends ViewDataBinding {
    public AreaListResult.AreaBean area;
    public final TextView labelText;

    public AreaItemBinding2(Object bindingComponent, View root, int localFieldCount,
                               TextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }
}
