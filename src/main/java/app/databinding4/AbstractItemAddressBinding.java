/*
 * Typed base for one address row binding. It keeps the name and phone text views from the
 * constructor, does not store the image view, and exposes the row's UserAddress as the public
 * address variable.
 */
package app.databinding4;

import android.view.View;

public abstract class AbstractItemAddressBinding extends androidx.databinding.ViewDataBinding {



    public final android.widget.TextView nameText;
    public final android.widget.TextView phoneText;
    // variables
    public com.belrivel.common.network.entities.UserAddress address;

    public AbstractItemAddressBinding(java.lang.Object bindingComponent, View root_, int localFieldCount
        , android.widget.ImageView iv
        , android.widget.TextView textView6
        , android.widget.TextView textView7
    ) {
        super(bindingComponent, root_, localFieldCount);
        this.nameText = textView6;
        this.phoneText = textView7;
    }

}
