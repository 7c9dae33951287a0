/*
 * Drives the header strip of a live voice room. It reads the current room from the shared
 * LiveInformation singleton and fills in the avatar, title, follow state, room id and type name.
 * Header taps become activities, dialogs, a follow request or calls on the host's Listner. The
 * hosting screen wires it through setListner and setRoomCallBack and calls setRoomType before any
 * coin update. It then calls showInfo, getTime, setUserRank and the count and coin setters as room
 * events arrive. Nearly every path first checks that the singleton's room info is non-null and
 * returns quietly otherwise.
 */
package com.melnodex.peiwan.ui.live;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.ixnenor.common.utils.BGViewUtil;
import com.ixnenor.common.utils.GlideUtils;
import com.ixnenor.common.utils.StringUtils;
import com.melnodex.peiwan.R;
import com.melnodex.peiwan.base.LiveInformation;
import com.melnodex.peiwan.dialog.LeaveRoomDialog;
import com.melnodex.peiwan.inter.RoomCallBack;
import com.melnodex.peiwan.json.JsonRoomUserRankThree;
import com.melnodex.peiwan.modle.FollowBean;
import com.melnodex.peiwan.modle.LiveRoomInfoBean;
import com.melnodex.peiwan.modle.VoiceBean;
import com.melnodex.peiwan.ui.CuckooMainVoiceRankActivity;
import com.melnodex.peiwan.ui.LiveRoomUserListActivity;
import com.melnodex.peiwan.ui.dialog.RoomUserInfoDialog;
import com.melnodex.peiwan.widget.UserFollowView;
import com.http.okhttp.api.Api;
import com.http.okhttp.base.ConfigModel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 观众头部信息
 */
public class LiveRoomHeaderView extends BaseView {

	@BindView(R.id.header_icon)
	CircleImageView header_icon;
	@BindView(R.id.header_name)
	TextView name;
	@BindView(R.id.header_follow)
	UserFollowView header_follow;


	@BindView(R.id.tv_room_id)
	TextView tvRoomId;
	@BindView(R.id.rl_viewer)
	LinearLayout rlViewer; // 观众
	@BindView(R.id.tv_live_time)
	TextView tv_live_time; // 直播时间

	@BindView(R.id.im_user_rank_1)
	CircleImageView imUserRank1;
	@BindView(R.id.rl_rank_1)
	RelativeLayout rlRank1;
	@BindView(R.id.im_user_rank_2)
	CircleImageView imUserRank2;
	@BindView(R.id.rl_rank_2)
	RelativeLayout rlRank2;
	@BindView(R.id.im_user_rank_3)
	CircleImageView imUserRank3;
	@BindView(R.id.rl_rank_3)
	RelativeLayout rlRank3;
	@BindView(R.id.tv_room_hot)
	TextView mTvRoomPeopleCount;
	@BindView(R.id.tv_individual_live_coin)
	TextView tv_individual_live_coin;
	@BindView(R.id.view_id_and_people_num)
	ViewGroup view_id_and_people_num;
	@BindView(R.id.tv_room_type_name)
	TextView tv_room_type_name;
	@BindView(R.id.tv_room_hot_2)
	TextView tv_room_hot_2;
	/**
	 * 直播间成员数量
	 */
	private int room_user_num;
	/**
	 * Counterpart of room_user_num, seeded from the voice's online count; changeUserNum raises it
	 * on joins but never lowers it.
	 */
	private int totalUserNum;

	/**
	 * Receives back, close, share, collect and end-PK actions; onClick and the leave dialog call
	 * it without a null check, so setListner must run before those taps.
	 */
	private Listner listner;

	/**
	 * Handed to RoomUserInfoDialog when the avatar is tapped; it stays null until setRoomCallBack
	 * runs.
	 */
	private RoomCallBack callback;
	/**
	 * Kept from the constructor for resource lookups, animation loading and the leave dialog.
	 */
	private Context context;
	/** 直播间类型 **/
	private int mRoomType;

	/** 个人直播间游戏币 **/
	private int mCoinNumber;

	/**
	 * Currency name appended to the coin count; setRoomType fills it from ConfigModel, so coin
	 * text set before that call ends with the literal text null.
	 */
	private String mCoinName;

	public LiveRoomHeaderView(Context context) {
		super(context);
		this.context = context;
	}



	public LiveRoomHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
	}

	public LiveRoomHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}


	@Override
	protected int setRes() {
		return R.layout.liveroom_header;
	}

	@Override
	public void initView(View view) {

	}

	/**
	 * Writes the new avatar and title into the shared room info first, so later showInfo calls and
	 * other readers see them, then updates the two views; does nothing while no room is loaded.
	 */
	public void setHeader(String img,String title) {
		if (LiveInformation.getInstance().getRoomInfo() == null) {
			return;
		}

		LiveInformation.getInstance().getRoomInfo().getVoice().setVoice_avatar(img);
		LiveInformation.getInstance().getRoomInfo().getVoice().setTitle(title);
		BGViewUtil.loadUserIcon(img, header_icon);
		name.setText(title);
	}

	@OnClick({ R.id.head_top_back_icon, R.id.header_follow, R.id.header_icon,
			R.id.rl_rank_1, R.id.rl_rank_2, R.id.rl_rank_3, R.id.rl_viewer, R.id.rl_host,
			R.id.tv_room_hot,R.id.vlive_close,R.id.tv_room_hot_2})
	public void onClick(View view) {
		// Every tappable header view is routed here; the room checks inside the branches cover
		// taps that arrive before room info is set.
		switch (view.getId()) {
			case R.id.head_top_back_icon:
				listner.onBack();
				break;
			case R.id.header_follow:
				clickFollow();
				break;
			case R.id.header_icon:
				clickHeader();
				break;

			case R.id.rl_rank_3:
			case R.id.rl_rank_2:
			case R.id.rl_rank_1:
				if (LiveInformation.getInstance().getRoomInfo() != null) {
					// All three rank tiles open the same ranking screen, with type 2, scenes 1 and
					// the room owner's user id as voice_room_id.
					getContext().startActivity(new Intent(getContext(), CuckooMainVoiceRankActivity.class).putExtra("type",2)
							.putExtra("scenes",1)
							.putExtra("voice_room_id", LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id()));
				}
				break;
			// Both count labels open the member list, keyed by the voice record's id rather than
			// by the owner's user id.
			case R.id.tv_room_hot:
			case R.id.tv_room_hot_2:
				if(LiveInformation.getInstance().getRoomInfo() != null) {
					getContext().startActivity(new Intent(getContext(), LiveRoomUserListActivity.class)
							.putExtra("roomId",LiveInformation.getInstance().getRoomInfo().getVoice().getId()));
				}
				break;
			case R.id.vlive_close:
				clickCloseLive();
				break;

			default:
				break;
		}
	}

	/**
	 * 点击头像
	 */
	private void clickHeader() {
		if (LiveInformation.getInstance().getRoomInfo() == null) {
			return;
		}
		// The cast requires this view to sit in an Activity context; the dialog shows the room
		// owner's profile and reports back through callback.
		new RoomUserInfoDialog((Activity) getContext()).show(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), callback);
	}

	/**
	 * 关注
	 */
	private void clickFollow() {
		if (LiveInformation.getInstance().getRoomInfo() == null) {
			return;
		}
		Api.followUser(LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(), new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				// Code 1 means the follow toggle succeeded; the returned follow flag goes to both
				// the widget and the shared room info, so a later showInfo shows the same state.
				FollowBean info = (FollowBean) FollowBean.getJsonObj(s, FollowBean.class);
				if (info.getCode() == 1) {
					// The response can arrive after unbind has nulled header_follow or after the
					// room info has been cleared, hence both checks.
					if (header_follow!=null){
						header_follow.setFollow(info.getFollow());
					}
					if(LiveInformation.getInstance().getRoomInfo()!=null) {
						LiveInformation.getInstance().getRoomInfo().getVoice().setIs_focus(info.getFollow());
					}
				} else {
					ToastUtils.showShort(info.getMsg());
				}
			}
		});
	}

	/**
	 * 关闭直播
	 */
	private void clickCloseLive(){
		if (LiveInformation.getInstance().getRoomInfo() == null) {
			return;
		}
		// 房主在个人直播间（类型 5）且正在 PK
		boolean isPkAnchor = LiveInformation.getInstance().getRoomInfo().isHomeowner()
				&& StringUtils.toInt(LiveInformation.getInstance().getRoom_type()) == 5
				&& LiveInformation.getInstance().getRoomInfo().getIsInIndividualLivePK();

		// The PK flag lets the dialog offer an end-PK action; each dialog button is forwarded
		// one-to-one to the matching Listner method.
		LeaveRoomDialog mDialog = new LeaveRoomDialog(context,
				LiveInformation.getInstance().getRoomInfo().getVoice().getUser_id(),
				LiveInformation.getInstance().getRoomInfo().getVoice().getIs_collect(),
				isPkAnchor);

		mDialog.show();

		mDialog.setLeaveRoomClickListener(new LeaveRoomDialog.LeaveRoomClickListener() {
			@Override
			public void onLeaveRoomClickListener() {
				listner.onClose();
			}

			@Override
			public void onShareRoomClickListener() {
				listner.onShare();
			}

			@Override
			public void onCollectRoomClickListener() {
				listner.onCollect();
			}

			@Override
			public void onEndIndividualLivePKListener() {
				listner.onEndIndividualLivePK();
			}
		});
	}


	/**
	 * 显示直播间信息
	 */
	public void showInfo() {
		if (LiveInformation.getInstance().getRoomInfo() == null) {
			return;
		}
		LiveRoomInfoBean roomInfo = LiveInformation.getInstance().getRoomInfo();
		VoiceBean voice = roomInfo.getVoice();

		// Seeds the local counters from the server's figures so that changeUserNum adjusts from
		// there.
		room_user_num = voice.getOnline_number();
		totalUserNum = voice.getOnline_count();
		// 自己是主播/房间管理员/主播副号时，清空直播时间
		if (roomInfo.isHomeowner()
				|| roomInfo.getUser().getIs_admin_b()
				|| LiveInformation.getInstance().getRoomInfo().getUser().getIs_host_b()) {
			tv_live_time.setText("");
		}

		BGViewUtil.loadUserIcon(voice.getVoice_avatar(), header_icon);
		// The cast requires R.anim.name_move to be a translate animation; repeating it forever
		// keeps the title scrolling.
		Animation mAnimation = AnimationUtils.loadAnimation(context, R.anim.name_move);
		TranslateAnimation anim = (TranslateAnimation) mAnimation;
		anim.setRepeatCount(Animation.INFINITE);
		name.setText(voice.getTitle());
		name.startAnimation(anim);

		header_follow.setFollow(voice.getIs_focus());
		// The room's luck value is what gets formatted into the live_room_id string.
		tvRoomId.setText(String.format(getResources().getString(R.string.live_room_id), voice.getLuck()));
		tv_room_type_name.setText(voice.getVoice_type_name());
	}

	/**
	 * 更改人数
	 */
	public void changeUserNum(boolean add) {
		// Example: starting at 3, two leaves and one join give 2; leaves past zero stay clamped at
		// 0.
		if (add) {// 增加
			room_user_num++;
			totalUserNum++;
		} else {
			room_user_num--;
			if (room_user_num < 0) {
				room_user_num = 0;
			}
		}

	}

	/**
	 * Cancels every request OkGo holds under this view as its tag.
	 */
	public void destory() {
		OkGo.getInstance().cancelTag(this);
	}

	public void setListner(Listner listner) {
		this.listner = listner;
	}

	public interface Listner {
		void onBack();

		void onClose();

		void onShare();

		void onCollect();
		/** 结束个人直播PK **/
		void onEndIndividualLivePK();
	}

	public void setRoomCallBack(RoomCallBack callback) {
		this.callback = callback;
	}

	/**
	 * Type 5 swaps the id and people block for the coin label and hides the type name; type 6 only
	 * hides the type name; every other type shows it. Also loads the currency name that the coin
	 * setters append.
	 */
	public void setRoomType(int roomType){
		mCoinName = ConfigModel.getInitData().getCurrency_name();
		mRoomType = roomType;
		if(roomType == 5){
			view_id_and_people_num.setVisibility(View.GONE);
			tv_individual_live_coin.setVisibility(View.VISIBLE);
			tv_room_type_name.setVisibility(View.GONE);
		}else if(roomType == 6){
			tv_room_type_name.setVisibility(View.GONE);
		}else{
			tv_room_type_name.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Example: coin 120 with currency name X shows 120X.
	 */
	public void setIndividualLiveCoin(int coin){
		mCoinNumber = coin;
		tv_individual_live_coin.setText(mCoinNumber+mCoinName);
	}

	public void increaseIndividualLiveCoin(int coin){
		// The lock makes the read-add-write on mCoinNumber atomic among callers of this method;
		// setIndividualLiveCoin does not take it.
		synchronized (this) {
			mCoinNumber += coin;
			tv_individual_live_coin.setText(mCoinNumber+mCoinName);
		}
	}

	/**
	 * Hides the first count label and puts the size into the second; both labels share one click
	 * branch.
	 */
	public void showRoomUserNum(int size) {
		mTvRoomPeopleCount.setVisibility(View.GONE);
		tv_room_hot_2.setText(String.valueOf(size));
	}

	/**
	 * Splits seconds into hours, minutes and seconds. Example: 3725 gives hour 1, minute1 2 and
	 * second1 5, showing the liveing text plus 1:02:05. By contrast, 65 gives 01:05 with no hour
	 * part.
	 */
	public void getTime(int second) {

		int second1 = second % 60;
		int minute = second / 60;
		int minute1 = minute % 60;
		int hour = minute / 60;

		String str_s, str_m;
		// Zero-pads minutes and seconds to two digits; hours are never padded.
		if (minute1 < 10) {
			str_m = "0" + String.valueOf(minute1);
		} else {
			str_m = String.valueOf(minute1);
		}
		if (second1 < 10) {
			str_s = "0" + String.valueOf(second1);
		} else {
			str_s = String.valueOf(second1);
		}
		if (hour > 0) {
			tv_live_time.setText(getString(R.string.liveing) + hour + ":" + str_m + ":" + str_s);
		} else {
			tv_live_time.setText(getString(R.string.liveing) + str_m + ":" + str_s);

		}

	}

	/**
	 * Resolves strings through the stored context rather than the view's own resources.
	 */
	public final String getString(int id) {
		return context.getResources().getString(id);
	}

	public void setUserRank(String voiceRoomId) {
		// Fills up to three top-ranked avatars for the room; each list size shows exactly that
		// many slots and hides the rest.
		Api.getVoiceThree(voiceRoomId, new StringCallback() {
			@Override
			public void onSuccess(String s, Call call, Response response) {
				Log.e("get_voice_three",s);
				JsonRoomUserRankThree json = (JsonRoomUserRankThree) JsonRoomUserRankThree.getJsonObj(s, JsonRoomUserRankThree.class);
				// An empty list hides all three slots.
				if (json.isOk()) {
					// A list longer than three still shows only its first three entries.
					if (json.getData().getList().size() > 2) {
						rlRank1.setVisibility(VISIBLE);
						rlRank2.setVisibility(VISIBLE);
						rlRank3.setVisibility(VISIBLE);
						GlideUtils.loadAvatarImgToView(json.getData().getList().get(0).getAvatar(),imUserRank1);
						GlideUtils.loadAvatarImgToView(json.getData().getList().get(1).getAvatar(),imUserRank2);
						GlideUtils.loadAvatarImgToView(json.getData().getList().get(2).getAvatar(),imUserRank3);
					} else if (json.getData().getList().size() == 2) {
						rlRank1.setVisibility(VISIBLE);
						rlRank2.setVisibility(VISIBLE);
						rlRank3.setVisibility(GONE);
						GlideUtils.loadAvatarImgToView(json.getData().getList().get(0).getAvatar(),imUserRank1);
						GlideUtils.loadAvatarImgToView(json.getData().getList().get(1).getAvatar(),imUserRank2);
					} else if (json.getData().getList().size() == 1) {
						rlRank1.setVisibility(VISIBLE);
						rlRank2.setVisibility(GONE);
						rlRank3.setVisibility(GONE);
						GlideUtils.loadAvatarImgToView(json.getData().getList().get(0).getAvatar(),imUserRank1);
					} else {
						rlRank1.setVisibility(GONE);
						rlRank2.setVisibility(GONE);
						rlRank3.setVisibility(GONE);
					}

				}
			}

			@Override
			public void onError(Call call, Response response, Exception e) {
				super.onError(call, response, e);
				Log.e("get_voice_three",e.toString());
			}
		});
	}
}
