/*
 * Runs the settings page: it sets the title, shows a feed ad, and routes four tappable views
 * through viewClick to feedback, two privacy screens, or a switch for personalized recommendation.
 * The switch icon follows AdManager.isPersonalRecommend: init sets it from the stored value, and
 * each tap swaps it together with the new value.
 */
package com.elnodor.image.nten.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dudygn.udsioh.iouo.R;
import com.elnodor.image.nten.activity.FeedbackActivity;
import com.elnodor.image.nten.activity.PrivacyActivity;
import com.elnodor.image.nten.ad.AdFragment;
import com.elnodor.image.nten.ad.AdManager;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl_feed)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("我的");
        showFeedAd(fl);

        // The icon is chosen from the stored flag even when the switch ends up hidden, so it is
        // already correct whenever the switch is shown.
        qib_user_notice.setImageResource(
                AdManager.isPersonalRecommend() ? R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);
        // The personalized-recommendation switch is only shown on the vivo channel
        if ("vivo".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({
            R.id.feedback,
            R.id.qib_user_notice,
            R.id.policy,
            R.id.layoutPrivacy,
    })
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // Read the current flag and write its opposite, so each tap flips the setting; the
                // icon and the toast describe the new state.
                if (AdManager.isPersonalRecommend()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdManager.setPersonalRecommend(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdManager.setPersonalRecommend(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.policy:
                // Both privacy entries open the same activity and differ only by the integer
                // passed: 1 here and 0 for layoutPrivacy.
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
        }
    }
}
