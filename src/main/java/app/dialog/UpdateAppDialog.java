/*
 * Data-bound update prompt that reads its UpdateAppResult.Data from the arguments bundle, displays
 * it and renders the download progress pushed in through setProgress. Progress that arrives before
 * the view exists is kept in pendingProgress and replayed in onViewCreated. Forced updates make
 * the dialog non-cancelable, and confirm clicks go to an external listener.
 */
package app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrivel.common.network.entities.UpdateAppResult;

import app.R;
import app.base2.DataBindingFragment;
import app.databinding2.UpdateAppBinding;

import com.blankj.utilcode.util.AdaptScreenUtils;

public class UpdateAppDialog extends DataBindingFragment<UpdateAppBinding> {

    public UpdateAppResult.Data updateData;
    public View.OnClickListener confirmListener;

    /**
     * -1 means no progress is waiting; any value of 0 or more is replayed once the binding exists.
     */
    public int pendingProgress=-1;
    /**
     * Full width in pixels of the progress bar at 100 percent.
     */
    public int progressWidth= AdaptScreenUtils.pt2Px(220.0F);

    public static UpdateAppDialog newInstance(UpdateAppResult.Data data){
        UpdateAppDialog dialog = new UpdateAppDialog();
        Bundle args = new Bundle();
        args.putParcelable("data", data);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_update_app;
    }

    public void onDownloadFinished(){
        binding.setForceUpdate(false);
        binding.updateButton.setText("下载完成");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        dialog.setCanceledOnTouchOutside(false);
        // updateData is read in onViewCreated, which runs before this. The back key cancels unless
        // isForced is non-zero.
        if (updateData!=null && updateData.isForced!=0) dialog.setCancelable(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args!=null){
            updateData=args.getParcelable("data");
        }
        // Without data, nothing is bound and pending progress is not replayed.
        if (updateData==null) return;
        binding.setUpdateInfo(updateData);
        binding.setClickHandler(this);
        if (pendingProgress>=0) setProgress(pendingProgress);
    }

    public void setProgress(int progress){
        // binding is set only once onCreateView runs, so earlier calls are parked here.
        if (binding==null) pendingProgress=progress;
        else {
            binding.setProgress(progress);
            binding.setTextColor(calcProgressWidth(progress));
            // Any non-negative progress switches the binding to the forced-update state;
            // onDownloadFinished turns it off again.
            if (progress>=0 && ! binding.isForceUpdate()) binding.setForceUpdate(true);
        }
    }

    public int calcProgressWidth(int progress){
        if (progress<0) return 0;
        if (progress>100) progress=100;
        // Example with progressWidth 660: progress 5 becomes 8, giving 660*8/100 = 52 px by
        // integer division; 150 clamps to the full 660; -1 gives 0.
        if (progress<10) progress+=3;
        int width=progressWidth*progress/100;
        return width;
    }

    public void onConfirmClick(View view){
        // The click is ignored while isFastClick() returns true.
        if (isFastClick())return;
        if (confirmListener!=null) confirmListener.onClick(view);
    }

    public UpdateAppDialog setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }
}
