/*
 * Shows one image full screen from a path or URL passed in the intent extra IMG_PATH, and closes
 * when the image is tapped. start builds that intent, so callers need only a context and the image
 * string. initData reads the extra and hands it to BGViewUtil.loadImg.
 */
package com.melnodex.peiwan.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixnenor.common.utils.BGViewUtil;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.BaseActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

public class ImagePreviewActivity extends BaseActivity {
	@BindView(R.id.img)
	ImageView img;

	private String url;
	public static final String IMG_PATH = "IMG_PATH";

	@Override
	protected int getLayoutRes() {
		return R.layout.activity_preview_image;
	}

	@Override
	protected Context getNowContext() {
		return this;
	}

	@Override
	protected void initView() {
		QMUIStatusBarHelper.translucent(this);
		// Asks for dark status-bar icons over the translucent bar set just above.
		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
	}

	@Override
	protected void initData() {
		url = getIntent().getStringExtra(IMG_PATH);
		BGViewUtil.loadImg(url, img);
	}

	@Override
	protected void initSet() {

	}

	@Override
	protected void initPlayerDisplayData() {

	}

	@OnClick({R.id.img})
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// The image fills the screen, so any tap on it dismisses the preview.
		case R.id.img:
			finish();
			break;
		}
	}

	@Override
	protected void onUserLeaveChatRoom(String userId) {

	}

	public static void start(Context context, String img) {
		Intent intent = new Intent(context, ImagePreviewActivity.class);
		intent.putExtra(IMG_PATH, img);
		context.startActivity(intent);
	}
}
