/*
 * Binds the article detail layout to a DetailViewModel and an ArticleDetailActivity. Setters and
 * LiveData change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits, re-reads only the LiveData whose bits are set, and
 * re-registers the observed LiveData in slots 0 to 6. It then pushes the values into the views.
 * The three click listeners route through onItemClick, which calls whichever activity is set at
 * click time. After construction, mDirtyFlags changes only under the instance lock, while view
 * updates run outside it.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.RecyclerViewUtils;
import app.ui.adapter.WebViewUtils;
import app.news.module.LayoutIds;
import app.news.module.ViewIds;
import app.news.module.ViewTypes;
import news.ui.click.PositionClickListener;
import com.belrivel.common.mvvm.ListLiveData;
import com.belrivel.common.network.entities.ArticleDetailResult;
import com.belrivel.common.network.entities.ArticleListResult;
import com.belrivel.common.view.CustomTitle;
import com.belrivel.member.news.detail.ArticleDetailActivity;
import com.belrivel.member.news.detail.DetailPlayer;
import com.belrivel.member.news.detail.DetailViewModel;
import com.belrivel.member.news.views.NoScrollWebView;

import java.util.List;

public class ArticleDetailBindingImpl extends ArticleDetailBinding implements PositionClickListener.ItemClickCallback {

  /**
   * No included layouts, so mapBindings receives null for them.
   */
  public static final IncludedLayouts sIncludes = null;

  /**
   * Gives views that carry no binding expression fixed slots 15 to 18 in the bindings array, after
   * slots 0 to 14, which hold the root and the bound views (19 slots in total).
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.title, 15);
    sViewsWithIds.put(ViewIds.sv, 16);
    sViewsWithIds.put(ViewIds.view_line, 17);
    sViewsWithIds.put(ViewIds.iv_title, 18);
  }

  /**
   * Bit layout: 0x1 to 0x40 are LiveData slots 0 to 6, 0x80 is the view model, 0x100 the activity
   * and 0x200 a full rebind. The field starts at all ones until the constructor's invalidateAll
   * replaces it with 0x200.
   */
  public long mDirtyFlags = -1L;

  public final ConstraintLayout rootLayout;

  /**
   * Related-article list; held in this class because the base class has no field for it.
   */
  public final RecyclerView relatedList;

  // listeners
  public final View.OnClickListener collectClickListener;

  public final View.OnClickListener shareClickListener;

  public final View.OnClickListener commentClickListener;

  public ArticleDetailBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    // Allocates 19 binding slots and resolves each view into them before delegating to the array
    // constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  public ArticleDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 7 is the number of LiveData slots used by updateLiveDataRegistration and onFieldChange. The
    // array indices here must agree with the layout's binding tags and with the static id map
    // above.
    super(bindingComponent, root, 7
        
        ,(CheckBox) bindings[10]
        ,(ImageView) bindings[18]
        ,(DetailPlayer) bindings[1]
        ,(RecyclerView) bindings[7]
        ,(RecyclerView) bindings[14]
        ,(NestedScrollView) bindings[16]
        ,(CustomTitle) bindings[15]
        ,(TextView) bindings[2]
        ,(TextView) bindings[13]
        ,(TextView) bindings[11]
        ,(TextView) bindings[3]
        ,(TextView) bindings[5]
        ,(TextView) bindings[6]
        ,(View) bindings[4]
        ,(View) bindings[8]
        ,(View) bindings[17]
        ,(NoScrollWebView) bindings[9]
        );
    // Clears the tags mapBindings used to find the bound views.
    this.collectCheckBox.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.relatedList = (RecyclerView) bindings[12];
    this.relatedList.setTag(null);
    this.player.setTag(null);
    this.videoList.setTag(null);
    this.videoListSecond.setTag(null);
    this.authorText.setTag(null);
    this.commentText.setTag(null);
    this.browseCountText.setTag(null);
    this.dateText.setTag(null);
    this.shareText.setTag(null);
    this.sourceText.setTag(null);
    this.dividerTop.setTag(null);
    this.dividerBottom.setTag(null);
    this.contentWebView.setTag(null);
    // Tags the root with this binding so the binding can be looked up from the view later.
    setRootTag(root);
    // listeners
    collectClickListener = new PositionClickListener(this, 2);
    shareClickListener = new PositionClickListener(this, 1);
    commentClickListener = new PositionClickListener(this, 3);
    // Schedules the first full bind. The listeners must already exist because that pass attaches
    // them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces rather than ORs the flags. 0x200 alone matches every mask in executeBindings, so
      // all values are re-read and every view is written.
      mDirtyFlags = 0x200L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True whenever any bit is set, including between invalidateAll and the next
      // executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns false for ids this layout does not declare, telling the caller the variable was
    // ignored.
    boolean variableSet = true;
    if (ViewTypes.typeImage == variableId) {
      setViewModel((DetailViewModel) variable);
    }
    else if (ViewTypes.typeVideo == variableId) {
      setActivity((ArticleDetailActivity) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setViewModel(DetailViewModel ViewModel) {
    this.mViewModel = ViewModel;
    // Bit 0x80 is in all seven per-slot masks in executeBindings, so a new view model re-reads
    // every LiveData and moves the observers onto the new instances.
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(ViewTypes.typeImage);
    super.requestRebind();
  }

  @Override
  public void setActivity(ArticleDetailActivity Activity) {
    this.mActivity = Activity;
    // Bit 0x100 appears only in masks 0x381 and 0x382, so a new activity re-runs the three
    // setupList calls for the video and related lists, which take the activity. Text, checked
    // state and visibility are left untouched.
    synchronized(this) {
      mDirtyFlags |= 0x100L;
    }
    notifyPropertyChanged(ViewTypes.typeVideo);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot index passed to updateLiveDataRegistration in executeBindings, so
    // these cases and casts must follow that numbering. An unknown slot returns false and marks
    // nothing.
    switch (localFieldId) {
      case 0 :
        return onChangeVideoList((ListLiveData<ArticleDetailResult.ArticleVideoBean>) object, fieldId);
      case 1 :
        return onChangeRelatedList((ListLiveData<ArticleListResult.ArticleBean>) object, fieldId);
      case 2 :
        return onChangeFavorite((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 3 :
        return onChangeCommentCount((androidx.lifecycle.MutableLiveData<Integer>) object, fieldId);
      case 4 :
        return onChangeSource((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
      case 5 :
        return onChangeLiked((androidx.lifecycle.MutableLiveData<Boolean>) object, fieldId);
      case 6 :
        return onChangeDetail((androidx.lifecycle.MutableLiveData<ArticleDetailResult.ArticleDetailBean>) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeVideoList(ListLiveData<ArticleDetailResult.ArticleVideoBean> ListLiveData,
      int fieldId) {
    // Only a notification with id ViewTypes.typeText counts; any other id returns false and leaves
    // the flags as they are. The six handlers below follow the same rule, each with its own bit.
    if (fieldId == ViewTypes.typeText) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeRelatedList(ListLiveData<ArticleListResult.ArticleBean> ListLiveData, int fieldId) {
    if (fieldId == ViewTypes.typeText) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeFavorite(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
    // Slot 2 holds viewModel.hasVideo; its bit 0x4 drives player visibility.
    if (fieldId == ViewTypes.typeText) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeCommentCount(androidx.lifecycle.MutableLiveData<Integer> LiveData, int fieldId) {
    // Slot 3 holds viewModel.likeCount; bit 0x8 refreshes the text written onto collectCheckBox.
    if (fieldId == ViewTypes.typeText) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeSource(androidx.lifecycle.MutableLiveData<String> LiveData, int fieldId) {
    // Slot 4 holds viewModel.episodeCountText, which is shown in sourceText.
    if (fieldId == ViewTypes.typeText) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeLiked(androidx.lifecycle.MutableLiveData<Boolean> LiveData, int fieldId) {
    // Slot 5 holds viewModel.liked, which sets the collect checkbox's checked state.
    if (fieldId == ViewTypes.typeText) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeDetail(androidx.lifecycle.MutableLiveData<ArticleDetailResult.ArticleDetailBean> LiveData, int fieldId) {
    // Slot 6 holds viewModel.articleDetail, which feeds the author, browse count, date and web
    // content.
    if (fieldId == ViewTypes.typeText) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock, so a change that arrives mid-bind sets fresh bits and
    // triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    DetailViewModel viewModel = mViewModel;
    ArticleDetailActivity activity = mActivity;
    ListLiveData<ArticleDetailResult.ArticleVideoBean> viewModelVideoList = null;
    ListLiveData<ArticleListResult.ArticleBean> viewModelRelatedList = null;
    // Both visibilities start at View.VISIBLE (0), but each is applied only when its own mask
    // matches, and that same mask recomputes it first.
    int videoListVisibility = 0;
    int playerVisibility = 0;
    String commentCountText = null;
    String episodeCountTextValue = null;
    boolean liked = false;
    String articleAuthor = null;
    String browseNumberText = null;
    String lastModifiedDate = null;
    String articleContext = null;

    // 0x3ff covers every dirty bit, so this skips all reads when nothing is pending.
    if ((dirtyFlags & 0x3ffL) != 0) {


        // Registration runs on the view model, activity, slot 0 or full-rebind bit, so the
        // observer follows a replaced view model. A null view model passes null for slot 0.
        if ((dirtyFlags & 0x381L) != 0) {
                if (viewModel != null) {
                    // read viewModel.videoList
                    viewModelVideoList = viewModel.videoList;
                }
                updateLiveDataRegistration(0, viewModelVideoList);

                if ((dirtyFlags & 0x281L) != 0) {
                        List<?> videoListValue = null;
                        if (viewModelVideoList != null) {
                            // read viewModel.videoList.getValue()
                            videoListValue = (List<?>) viewModelVideoList.getValue();
                        }
                        // read viewModel.videoList.getValue().size() > 0
                        boolean hasVideos = (videoListValue != null ? videoListValue.size() : 0) > 0;
                    if((dirtyFlags & 0x281L) != 0) {
                        if(hasVideos) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }


                    // Example: a list of three videos gives size 3 > 0, so the views become
                    // VISIBLE. A null LiveData, a null value or an empty list gives 0, so they
                    // become GONE.
                    videoListVisibility = ((hasVideos) ? (View.VISIBLE) : (View.GONE));
                }
        }

        // Same pattern as slot 0, for viewModel.articleList in slot 1; this also reruns on an
        // activity change because its setupList call needs the activity.
        if ((dirtyFlags & 0x382L) != 0) {
                if (viewModel != null) {
                    // read viewModel.relatedList
                    viewModelRelatedList = viewModel.articleList;
                }
                updateLiveDataRegistration(1, viewModelRelatedList);


                if ((dirtyFlags & 0x282L) != 0 && viewModelRelatedList != null) {
                    // read viewModel.relatedList.getValue()
                    viewModelRelatedList.getValue();
                }
        }


        if ((dirtyFlags & 0x284L) != 0) {
                LiveData<Boolean> viewModelHasVideo = null;
                if (viewModel != null) {
                    // read viewModel.hasVideo
                    viewModelHasVideo = viewModel.hasVideo;
                }
                updateLiveDataRegistration(2, viewModelHasVideo);


                // safeUnbox turns a null LiveData or a null value into false, so the player stays
                // GONE until hasVideo holds true.
                boolean hasVideo = ViewDataBinding.safeUnbox(viewModelHasVideo != null ? viewModelHasVideo.getValue() : null);
            if((dirtyFlags & 0x284L) != 0) {
                if(hasVideo) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            playerVisibility = ((hasVideo) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x288L) != 0) {
                LiveData<Integer> viewModelCommentCount = null;
                if (viewModel != null) {
                    // read viewModel.commentCount
                    viewModelCommentCount = viewModel.likeCount;
                }
                // The text comes from viewModel.likeCount. When the LiveData or its value is null,
                // String.valueOf produces the word null rather than an empty string.
                updateLiveDataRegistration(3, viewModelCommentCount);


                // read ("" + viewModel.commentCount.getValue())
                commentCountText = "" + String.valueOf(viewModelCommentCount != null ? viewModelCommentCount.getValue() : null);
        }


        if ((dirtyFlags & 0x290L) != 0) {
                LiveData<String> viewModelEpisodeCountText = null;
                if (viewModel != null) {
                    // read viewModel.episodeCountText
                    viewModelEpisodeCountText = viewModel.episodeCountText;
                }
                updateLiveDataRegistration(4, viewModelEpisodeCountText);


                // episodeCountTextValue stays null when either the view model or its LiveData is
                // null.
                if (viewModelEpisodeCountText != null) {
                    // read viewModel.episodeCountText.getValue()
                    episodeCountTextValue = viewModelEpisodeCountText.getValue();
                }
        }

        if ((dirtyFlags & 0x2a0L) != 0) {
                LiveData<Boolean> viewModelLiked = null;
                if (viewModel != null) {
                    // read viewModel.liked
                    viewModelLiked = viewModel.liked;
                }
                updateLiveDataRegistration(5, viewModelLiked);


                // A null LiveData or value unboxes to false, leaving the checkbox unchecked.
                liked = ViewDataBinding.safeUnbox(viewModelLiked != null ? viewModelLiked.getValue() : null);
        }

        if ((dirtyFlags & 0x2c0L) != 0) {
                LiveData<ArticleDetailResult.ArticleDetailBean> viewModelArticleDetail = null;
                if (viewModel != null) {
                    // read viewModel.articleDetail
                    viewModelArticleDetail = viewModel.articleDetail;
                }
                updateLiveDataRegistration(6, viewModelArticleDetail);


                ArticleDetailResult.ArticleDetailBean articleDetail = null;
                if (viewModelArticleDetail != null) {
                    // read viewModel.articleDetail.getValue()
                    articleDetail = viewModelArticleDetail.getValue();
                }
                // browseNumber defaults to 0, so a missing detail still yields the text "0", while
                // author, date and content stay null. A count of 1234 becomes "1234".
                int browseNumber = 0;
                if (articleDetail != null) {
                    browseNumber = articleDetail.browseNumber;
                    lastModifiedDate = articleDetail.lastModifiedDate;
                    articleContext = articleDetail.articleContext;
                    articleAuthor = articleDetail.getArticleAuthor();
                }
                browseNumberText = "" + browseNumber;
        }
    }
        // From here on, each view is written only when its source bit, or a bit that implies it,
        // is set, using values computed above in this same pass.
        if ((dirtyFlags & 0x2a0L) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.collectCheckBox, liked);
        }
        // Listeners are attached only on a full rebind, which the constructor requests.
        if ((dirtyFlags & 0x200L) != 0) {
            this.collectCheckBox.setOnClickListener(collectClickListener);
            this.commentText.setOnClickListener(commentClickListener);
            this.shareText.setOnClickListener(shareClickListener);
        }
        if ((dirtyFlags & 0x288L) != 0) {
            // The like-count string is written as the collect checkbox's label.
            TextViewBindingAdapter.setText(this.collectCheckBox, commentCountText);
        }
        if ((dirtyFlags & 0x382L) != 0) {
            // The related list is set up with item_article_detail rows, the current activity and
            // false as the fifth argument.
            RecyclerViewUtils.setupList(this.relatedList, viewModelRelatedList, LayoutIds.item_article_detail, activity, false, null, null, 0);
        }
        if ((dirtyFlags & 0x284L) != 0) {
            this.player.setVisibility(playerVisibility);
        }
        // The video-list result also controls share text, source text and both dividers, so these
        // five views show and hide together.
        if ((dirtyFlags & 0x281L) != 0) {
            this.videoList.setVisibility(videoListVisibility);
            this.shareText.setVisibility(videoListVisibility);
            this.sourceText.setVisibility(videoListVisibility);
            this.dividerTop.setVisibility(videoListVisibility);
            this.dividerBottom.setVisibility(videoListVisibility);
        }
        if ((dirtyFlags & 0x381L) != 0) {
            // Both video lists are bound to the same LiveData with different item layouts,
            // item_video and item_video2.
            RecyclerViewUtils.setupList(this.videoList, viewModelVideoList, LayoutIds.item_video, activity, true, null, null, 0);
            RecyclerViewUtils.setupList(this.videoListSecond, viewModelVideoList, LayoutIds.item_video2, activity, true, null, null, 0);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {
            TextViewBindingAdapter.setText(this.authorText, articleAuthor);
            TextViewBindingAdapter.setText(this.browseCountText, browseNumberText);
            TextViewBindingAdapter.setText(this.dateText, lastModifiedDate);
            // The article body goes to the web view as HTML through WebViewUtils.loadHtml.
            WebViewUtils.loadHtml(this.contentWebView, articleContext);
        }
        if ((dirtyFlags & 0x290L) != 0) {
            TextViewBindingAdapter.setText(this.sourceText, episodeCountTextValue);
        }
    }
    /**
     * Reads mActivity at click time, so a later setActivity takes effect without rebuilding the
     * listeners. With no activity set, a click does nothing. Ids 2, 1 and 3 come from the collect,
     * share and comment listeners.
     */
    @Override
    public final void onItemClick(int callbackId, android.view.View callbackArg0) {
        com.belrivel.member.news.detail.ArticleDetailActivity activity = mActivity;


        switch(callbackId) {
            case 2: {
                // Activity.likeArticle()
                final boolean activityNull = (activity) != (null);
                if (activityNull) {
                    activity.likeArticle();
                }
                break;
            }
            case 1: {
                // Activity.toggleControls()
                final boolean activityNull = (activity) != (null);
                if (activityNull) {
                    activity.toggleControls();
                }
                break;
            }
            case 3: {
                // Activity.hideControls()
                final boolean activityNull = (activity) != (null);
                if (activityNull) {
                    activity.hideControls();
                }
                break;
            }
        }
    }
}
