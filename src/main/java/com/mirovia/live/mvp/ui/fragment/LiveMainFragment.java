/*
 * Builds the live module's main page. initData wires the create button, adds the square fragment
 * obtained from the router into flSquare, and asks LiveMainPresenter for room themes. The answer
 * comes back through operateSuccess, which fills mThemeList. The create button opens the create
 * dialog with that list; while the list is empty, it sets mCreatePending and asks again, so the
 * answer opens the dialog itself.
 */
package com.mirovia.live.mvp.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.Preconditions;
import com.mirovia.chat.commonsdk.base.YiQiBaseFragment;
import com.mirovia.chat.commonsdk.widget.OnSingleClickListener;
import com.mirovia.chat.expose.router.RouterHelper;
import com.mirovia.live.R;
import com.mirovia.live.di.component.DaggerLiveMainComponent;
import com.mirovia.live.mvp.contract.LiveMainContract;
import com.mirovia.live.mvp.model.entity.LiveRoomTheme;
import com.mirovia.live.mvp.presenter.LiveMainPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * Main page of the live module: a title bar with "create room" over the voice-party square
 * ({@code /live/live_square_fragment}). The room themes are loaded up front so the create screen
 * opens with them; a tap before they arrive loads them and opens it then.
 */
public class LiveMainFragment extends YiQiBaseFragment<LiveMainPresenter> implements LiveMainContract.View {

    /**
     * Tag passed to roomTheme and matched in operateSuccess.
     */
    private static final int OPERATE_TYPE_ROOM_THEME = 0;

    /**
     * Filled only by operateSuccess; empty means no themes have arrived yet.
     */
    private final ArrayList<LiveRoomTheme> mThemeList = new ArrayList<>();
    /** True while a create tap waits for the themes. */
    private boolean mCreatePending;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerLiveMainComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_live_main, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        View view = getView();
        if (view != null) {
            view.findViewById(R.id.btnCreate).setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick() {
                    // With themes at hand the dialog opens at once. Otherwise the tap is
                    // remembered and themes are requested again, so a slow or failed first load
                    // still ends in the dialog once an answer comes.
                    if (!mThemeList.isEmpty()) {
                        RouterHelper.jumpRoomCreateDialogActivity(getContext(), mThemeList);
                    } else if (mPresenter != null) {
                        mCreatePending = true;
                        mPresenter.roomTheme(OPERATE_TYPE_ROOM_THEME);
                    }
                }
            });
        }

        // Skips the add when the child manager already holds a fragment there, as after
        // recreation, so the square is not stacked twice.
        if (getChildFragmentManager().findFragmentById(R.id.flSquare) == null) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/live/live_square_fragment").navigation(getContext());
            // A null result from the router leaves the square area empty instead of failing the
            // cast or the transaction.
            if (fragment != null) {
                getChildFragmentManager().beginTransaction().add(R.id.flSquare, fragment).commit();
            }
        }

        // Loads themes up front so that most create taps open the dialog without waiting.
        if (mPresenter != null) {
            mPresenter.roomTheme(OPERATE_TYPE_ROOM_THEME);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @SuppressWarnings("unchecked")
    @Override
    public void operateSuccess(int operate_type, Object data) {
        // Null data leaves both the old list and any pending tap as they are.
        if (operate_type == OPERATE_TYPE_ROOM_THEME && data != null) {
            // Clears before adding, so repeated answers replace the list rather than duplicate it.
            mThemeList.clear();
            mThemeList.addAll((List<LiveRoomTheme>) data);
            if (mCreatePending) {
                // Clears the flag before opening, so a later answer does not open a second dialog.
                mCreatePending = false;
                RouterHelper.jumpRoomCreateDialogActivity(getContext(), mThemeList);
            }
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        super.showMessage(message);
    }
}
