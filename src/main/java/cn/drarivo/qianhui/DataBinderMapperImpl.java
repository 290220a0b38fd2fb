/*
 * Maps this app's layout resources to their data binding classes, and maps root view tags back to
 * layout ids. A layout resource id is first turned into a dense local number from 1 to 61 through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder splits that range into blocks of 50 and passes the
 * number to one of two switch methods. Each switch method checks the root view's tag against the
 * expected "layout/<name>_0" string before it builds the matching binding. getLayoutId runs the
 * reverse way through a string-keyed map built on first use, and collectDependencies returns the
 * mappers of three other packages. Every table is static, filled once during class initialization
 * and only read afterward.
 */
package cn.drarivo.qianhui;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.drarivo.qianhui.databinding.ActivityAppWebviewBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityChatBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityLoginBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityLyricCreateBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityMusicCreateBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityMusicInfoBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityPayMemberBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityPayScoreBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityPicHistoryBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityPicInfoBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityPicRecommendBindingImpl;
import cn.drarivo.qianhui.databinding.ActivitySpeakCreateBindingImpl;
import cn.drarivo.qianhui.databinding.ActivitySpellBindingImpl;
import cn.drarivo.qianhui.databinding.ActivitySplashBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityTestBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityUserAboutUsBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityUserDeleteAccountBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityUserFeedbackBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityUserPermissionBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityUserScoreBindingImpl;
import cn.drarivo.qianhui.databinding.ActivityVideoInfoBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentCertCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentChatBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentCreateFromChildrenBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentCreateFromLinePicBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentCreateFromMergeBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentCreateFromOnePicBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentCreateFromTwoPicBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentDanceCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentHairCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentHistoryBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentHomeBackBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentHomeBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentHomeIconBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentHomeNewBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentHomeNewTabItemBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentHomeRecommendationPicBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentLyricCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentMusicCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentMyAbilitysBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentMyBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentMyOldBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentMyPreview2BindingImpl;
import cn.drarivo.qianhui.databinding.FragmentMyVideoHistoryBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentPicCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentPicHistoryBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentPicPreviewBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentPicToEmojiCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentPicToSongCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentPraiseCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentRecommendationPicBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentShapeCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentSpeakCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentSpeeckCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentVideoCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentVideoHdCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentVideoHistoryBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentVideoVoiceCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentVideoWaterCreateBindingImpl;
import cn.drarivo.qianhui.databinding.FragmentVoiceHistoryBindingImpl;
import cn.drarivo.qianhui.databinding.MainActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The class has no instance fields; all of its state lives in static tables. Every instance
 * therefore gives the same answers, and nothing here needs to be set up before the overridden
 * lookups are called.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers run from 1 to 61 without gaps: activities first, then fragments, with
   * main_activity last. They start at 1 because SparseIntArray.get returns 0 for a missing key, so
   * 0 is kept free to mean a layout this mapper does not know. A new layout needs four things: a
   * new number here, a put in INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method for its
   * block, and a key in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYAPPWEBVIEW = 1;

  private static final int LAYOUT_ACTIVITYCHAT = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYLYRICCREATE = 4;

  private static final int LAYOUT_ACTIVITYMUSICCREATE = 5;

  private static final int LAYOUT_ACTIVITYMUSICINFO = 6;

  private static final int LAYOUT_ACTIVITYPAYMEMBER = 7;

  private static final int LAYOUT_ACTIVITYPAYSCORE = 8;

  private static final int LAYOUT_ACTIVITYPICHISTORY = 9;

  private static final int LAYOUT_ACTIVITYPICINFO = 10;

  private static final int LAYOUT_ACTIVITYPICRECOMMEND = 11;

  private static final int LAYOUT_ACTIVITYSPEAKCREATE = 12;

  private static final int LAYOUT_ACTIVITYSPELL = 13;

  private static final int LAYOUT_ACTIVITYSPLASH = 14;

  private static final int LAYOUT_ACTIVITYTEST = 15;

  private static final int LAYOUT_ACTIVITYUSERABOUTUS = 16;

  private static final int LAYOUT_ACTIVITYUSERDELETEACCOUNT = 17;

  private static final int LAYOUT_ACTIVITYUSERFEEDBACK = 18;

  private static final int LAYOUT_ACTIVITYUSERPERMISSION = 19;

  private static final int LAYOUT_ACTIVITYUSERSCORE = 20;

  private static final int LAYOUT_ACTIVITYVIDEOINFO = 21;

  /**
   * Fragment layouts start at 22, right after the 21 activity layouts. The numbering runs on
   * across both groups, so inserting a number anywhere shifts every later layout and can move one
   * across the boundary of a block of 50.
   */
  private static final int LAYOUT_FRAGMENTCERTCREATE = 22;

  private static final int LAYOUT_FRAGMENTCHAT = 23;

  private static final int LAYOUT_FRAGMENTCREATEFROMCHILDREN = 24;

  private static final int LAYOUT_FRAGMENTCREATEFROMLINEPIC = 25;

  private static final int LAYOUT_FRAGMENTCREATEFROMMERGE = 26;

  private static final int LAYOUT_FRAGMENTCREATEFROMONEPIC = 27;

  private static final int LAYOUT_FRAGMENTCREATEFROMTWOPIC = 28;

  private static final int LAYOUT_FRAGMENTDANCECREATE = 29;

  private static final int LAYOUT_FRAGMENTHAIRCREATE = 30;

  private static final int LAYOUT_FRAGMENTHISTORY = 31;

  private static final int LAYOUT_FRAGMENTHOME = 32;

  private static final int LAYOUT_FRAGMENTHOMEBACK = 33;

  private static final int LAYOUT_FRAGMENTHOMEICON = 34;

  private static final int LAYOUT_FRAGMENTHOMENEW = 35;

  private static final int LAYOUT_FRAGMENTHOMENEWTABITEM = 36;

  private static final int LAYOUT_FRAGMENTHOMERECOMMENDATIONPIC = 37;

  private static final int LAYOUT_FRAGMENTLYRICCREATE = 38;

  private static final int LAYOUT_FRAGMENTMUSICCREATE = 39;

  private static final int LAYOUT_FRAGMENTMY = 40;

  private static final int LAYOUT_FRAGMENTMYABILITYS = 41;

  private static final int LAYOUT_FRAGMENTMYOLD = 42;

  private static final int LAYOUT_FRAGMENTMYPREVIEW2 = 43;

  private static final int LAYOUT_FRAGMENTMYVIDEOHISTORY = 44;

  private static final int LAYOUT_FRAGMENTPICCREATE = 45;

  private static final int LAYOUT_FRAGMENTPICHISTORY = 46;

  private static final int LAYOUT_FRAGMENTPICPREVIEW = 47;

  private static final int LAYOUT_FRAGMENTPICTOEMOJICREATE = 48;

  private static final int LAYOUT_FRAGMENTPICTOSONGCREATE = 49;

  /**
   * 50 is the last number in the first block. (50 - 1) / 50 = 0, so this layout is built by
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_FRAGMENTPRAISECREATE = 50;

  /**
   * 51 opens the second block. (51 - 1) / 50 = 1, so this layout and every later one is built by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTRECOMMENDATIONPIC = 51;

  private static final int LAYOUT_FRAGMENTSHAPECREATE = 52;

  private static final int LAYOUT_FRAGMENTSPEAKCREATE = 53;

  private static final int LAYOUT_FRAGMENTSPEECKCREATE = 54;

  private static final int LAYOUT_FRAGMENTVIDEOCREATE = 55;

  private static final int LAYOUT_FRAGMENTVIDEOHDCREATE = 56;

  private static final int LAYOUT_FRAGMENTVIDEOHISTORY = 57;

  private static final int LAYOUT_FRAGMENTVIDEOVOICECREATE = 58;

  private static final int LAYOUT_FRAGMENTVIDEOWATERCREATE = 59;

  private static final int LAYOUT_FRAGMENTVOICEHISTORY = 60;

  /**
   * 61 is the highest local number and also the entry count that both lookup tables are sized for.
   * (61 - 1) / 50 = 1, so it is still inside the second block.
   */
  private static final int LAYOUT_MAINACTIVITY = 61;

  /**
   * Turns an R.layout resource id into the local number declared above. It is sized for the 61
   * puts in the static block below. Any key that was never put reads back as 0, and getDataBinder
   * treats 0 as a layout not handled here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Each put pairs one layout resource with its local number. A layout left out of this block
    // never reaches the switch methods, even if it has a case there, and getDataBinder returns
    // null for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_app_webview, LAYOUT_ACTIVITYAPPWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lyric_create, LAYOUT_ACTIVITYLYRICCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_create, LAYOUT_ACTIVITYMUSICCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_music_info, LAYOUT_ACTIVITYMUSICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_member, LAYOUT_ACTIVITYPAYMEMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_score, LAYOUT_ACTIVITYPAYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_history, LAYOUT_ACTIVITYPICHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_info, LAYOUT_ACTIVITYPICINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pic_recommend, LAYOUT_ACTIVITYPICRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_speak_create, LAYOUT_ACTIVITYSPEAKCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_spell, LAYOUT_ACTIVITYSPELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_test, LAYOUT_ACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_about_us, LAYOUT_ACTIVITYUSERABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_delete_account, LAYOUT_ACTIVITYUSERDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_feedback, LAYOUT_ACTIVITYUSERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_permission, LAYOUT_ACTIVITYUSERPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_score, LAYOUT_ACTIVITYUSERSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video_info, LAYOUT_ACTIVITYVIDEOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cert_create, LAYOUT_FRAGMENTCERTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chat, LAYOUT_FRAGMENTCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_from_children, LAYOUT_FRAGMENTCREATEFROMCHILDREN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_from_line_pic, LAYOUT_FRAGMENTCREATEFROMLINEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_from_merge, LAYOUT_FRAGMENTCREATEFROMMERGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_from_one_pic, LAYOUT_FRAGMENTCREATEFROMONEPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_from_two_pic, LAYOUT_FRAGMENTCREATEFROMTWOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dance_create, LAYOUT_FRAGMENTDANCECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hair_create, LAYOUT_FRAGMENTHAIRCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_back, LAYOUT_FRAGMENTHOMEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_icon, LAYOUT_FRAGMENTHOMEICON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new, LAYOUT_FRAGMENTHOMENEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new_tab_item, LAYOUT_FRAGMENTHOMENEWTABITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommendation_pic, LAYOUT_FRAGMENTHOMERECOMMENDATIONPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lyric_create, LAYOUT_FRAGMENTLYRICCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_create, LAYOUT_FRAGMENTMUSICCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_abilitys, LAYOUT_FRAGMENTMYABILITYS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_old, LAYOUT_FRAGMENTMYOLD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_preview2, LAYOUT_FRAGMENTMYPREVIEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_video_history, LAYOUT_FRAGMENTMYVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pic_create, LAYOUT_FRAGMENTPICCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pic_history, LAYOUT_FRAGMENTPICHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pic_preview, LAYOUT_FRAGMENTPICPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pic_to_emoji_create, LAYOUT_FRAGMENTPICTOEMOJICREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pic_to_song_create, LAYOUT_FRAGMENTPICTOSONGCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_praise_create, LAYOUT_FRAGMENTPRAISECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommendation_pic, LAYOUT_FRAGMENTRECOMMENDATIONPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shape_create, LAYOUT_FRAGMENTSHAPECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speak_create, LAYOUT_FRAGMENTSPEAKCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_speeck_create, LAYOUT_FRAGMENTSPEECKCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_create, LAYOUT_FRAGMENTVIDEOCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_hd_create, LAYOUT_FRAGMENTVIDEOHDCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_history, LAYOUT_FRAGMENTVIDEOHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_voice_create, LAYOUT_FRAGMENTVIDEOVOICECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_water_create, LAYOUT_FRAGMENTVIDEOWATERCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice_history, LAYOUT_FRAGMENTVOICEHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_activity, LAYOUT_MAINACTIVITY);
  }

  /**
   * Builds the binding for local numbers 1 to 50. The caller has already checked that the tag is
   * not null. Every case follows the same pattern: the tag must equal the exact string recorded
   * for that layout, or an IllegalArgumentException reports the layout name and the tag that was
   * received.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // There is a case for each number from 1 through 50, so every call that comes from
    // getDataBinder lands in one of them.
    switch(internalId) {
      // Case labels use the local numbers rather than the R.layout ids, so the switch covers a
      // small, gap-free range of values.
      case  LAYOUT_ACTIVITYAPPWEBVIEW: {
        // equals is called on the string literal, so a tag that is not a String compares false and
        // goes on to the exception below. The string ends in _0 and matches the key stored for
        // this layout in InnerLayoutIdLookup.
        if ("layout/activity_app_webview_0".equals(tag)) {
          // The binding is built from the component and from the same view whose tag was just
          // checked.
          return new ActivityAppWebviewBindingImpl(component, view);
        }
        // Reached when the view maps to this layout number but carries a different tag, such as
        // the tag of another layout's root. The received tag is added to the message by string
        // concatenation.
        throw new IllegalArgumentException("The tag for activity_app_webview is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHAT: {
        if ("layout/activity_chat_0".equals(tag)) {
          return new ActivityChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLYRICCREATE: {
        if ("layout/activity_lyric_create_0".equals(tag)) {
          return new ActivityLyricCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_lyric_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSICCREATE: {
        if ("layout/activity_music_create_0".equals(tag)) {
          return new ActivityMusicCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMUSICINFO: {
        if ("layout/activity_music_info_0".equals(tag)) {
          return new ActivityMusicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_music_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYMEMBER: {
        if ("layout/activity_pay_member_0".equals(tag)) {
          return new ActivityPayMemberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_member is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPAYSCORE: {
        if ("layout/activity_pay_score_0".equals(tag)) {
          return new ActivityPayScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICHISTORY: {
        if ("layout/activity_pic_history_0".equals(tag)) {
          return new ActivityPicHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pic_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICINFO: {
        if ("layout/activity_pic_info_0".equals(tag)) {
          return new ActivityPicInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pic_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPICRECOMMEND: {
        if ("layout/activity_pic_recommend_0".equals(tag)) {
          return new ActivityPicRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pic_recommend is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPEAKCREATE: {
        if ("layout/activity_speak_create_0".equals(tag)) {
          return new ActivitySpeakCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_speak_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPELL: {
        if ("layout/activity_spell_0".equals(tag)) {
          return new ActivitySpellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_spell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSPLASH: {
        if ("layout/activity_splash_0".equals(tag)) {
          return new ActivitySplashBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTEST: {
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERABOUTUS: {
        if ("layout/activity_user_about_us_0".equals(tag)) {
          return new ActivityUserAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_about_us is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERDELETEACCOUNT: {
        if ("layout/activity_user_delete_account_0".equals(tag)) {
          return new ActivityUserDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERFEEDBACK: {
        if ("layout/activity_user_feedback_0".equals(tag)) {
          return new ActivityUserFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPERMISSION: {
        if ("layout/activity_user_permission_0".equals(tag)) {
          return new ActivityUserPermissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_permission is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERSCORE: {
        if ("layout/activity_user_score_0".equals(tag)) {
          return new ActivityUserScoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_score is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYVIDEOINFO: {
        if ("layout/activity_video_info_0".equals(tag)) {
          return new ActivityVideoInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_video_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCERTCREATE: {
        if ("layout/fragment_cert_create_0".equals(tag)) {
          return new FragmentCertCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_cert_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHAT: {
        if ("layout/fragment_chat_0".equals(tag)) {
          return new FragmentChatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_chat is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEFROMCHILDREN: {
        if ("layout/fragment_create_from_children_0".equals(tag)) {
          return new FragmentCreateFromChildrenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_from_children is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEFROMLINEPIC: {
        if ("layout/fragment_create_from_line_pic_0".equals(tag)) {
          return new FragmentCreateFromLinePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_from_line_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEFROMMERGE: {
        if ("layout/fragment_create_from_merge_0".equals(tag)) {
          return new FragmentCreateFromMergeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_from_merge is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEFROMONEPIC: {
        if ("layout/fragment_create_from_one_pic_0".equals(tag)) {
          return new FragmentCreateFromOnePicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_from_one_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCREATEFROMTWOPIC: {
        if ("layout/fragment_create_from_two_pic_0".equals(tag)) {
          return new FragmentCreateFromTwoPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_create_from_two_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDANCECREATE: {
        if ("layout/fragment_dance_create_0".equals(tag)) {
          return new FragmentDanceCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_dance_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHAIRCREATE: {
        if ("layout/fragment_hair_create_0".equals(tag)) {
          return new FragmentHairCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hair_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHISTORY: {
        if ("layout/fragment_history_0".equals(tag)) {
          return new FragmentHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEBACK: {
        if ("layout/fragment_home_back_0".equals(tag)) {
          return new FragmentHomeBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_back is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMEICON: {
        if ("layout/fragment_home_icon_0".equals(tag)) {
          return new FragmentHomeIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEW: {
        if ("layout/fragment_home_new_0".equals(tag)) {
          return new FragmentHomeNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMENEWTABITEM: {
        if ("layout/fragment_home_new_tab_item_0".equals(tag)) {
          return new FragmentHomeNewTabItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new_tab_item is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOMERECOMMENDATIONPIC: {
        if ("layout/fragment_home_recommendation_pic_0".equals(tag)) {
          return new FragmentHomeRecommendationPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommendation_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLYRICCREATE: {
        if ("layout/fragment_lyric_create_0".equals(tag)) {
          return new FragmentLyricCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_lyric_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMUSICCREATE: {
        if ("layout/fragment_music_create_0".equals(tag)) {
          return new FragmentMusicCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_music_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMY: {
        if ("layout/fragment_my_0".equals(tag)) {
          return new FragmentMyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYABILITYS: {
        if ("layout/fragment_my_abilitys_0".equals(tag)) {
          return new FragmentMyAbilitysBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_abilitys is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYOLD: {
        if ("layout/fragment_my_old_0".equals(tag)) {
          return new FragmentMyOldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_old is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYPREVIEW2: {
        if ("layout/fragment_my_preview2_0".equals(tag)) {
          return new FragmentMyPreview2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_preview2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYVIDEOHISTORY: {
        if ("layout/fragment_my_video_history_0".equals(tag)) {
          return new FragmentMyVideoHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_video_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICCREATE: {
        if ("layout/fragment_pic_create_0".equals(tag)) {
          return new FragmentPicCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pic_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICHISTORY: {
        if ("layout/fragment_pic_history_0".equals(tag)) {
          return new FragmentPicHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pic_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICPREVIEW: {
        if ("layout/fragment_pic_preview_0".equals(tag)) {
          return new FragmentPicPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pic_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICTOEMOJICREATE: {
        if ("layout/fragment_pic_to_emoji_create_0".equals(tag)) {
          return new FragmentPicToEmojiCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pic_to_emoji_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPICTOSONGCREATE: {
        if ("layout/fragment_pic_to_song_create_0".equals(tag)) {
          return new FragmentPicToSongCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pic_to_song_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRAISECREATE: {
        if ("layout/fragment_praise_create_0".equals(tag)) {
          return new FragmentPraiseCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_praise_create is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1 to 50. getDataBinder never passes such a number, so null
    // comes back here only if this method is called directly with one.
    return null;
  }

  /**
   * Uses the same tag-check-then-construct pattern as internalGetViewDataBinding0, for local
   * numbers 51 to 61. This is the block chosen when (localizedLayoutId - 1) / 50 equals 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // There are eleven cases, 51 through 61. Any number up to 100 would also be sent to this
    // method, so a layout numbered 62 or higher needs a case added to this switch.
    switch(internalId) {
      // First case of the second block, local number 51.
      case  LAYOUT_FRAGMENTRECOMMENDATIONPIC: {
        if ("layout/fragment_recommendation_pic_0".equals(tag)) {
          return new FragmentRecommendationPicBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommendation_pic is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHAPECREATE: {
        if ("layout/fragment_shape_create_0".equals(tag)) {
          return new FragmentShapeCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shape_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEAKCREATE: {
        if ("layout/fragment_speak_create_0".equals(tag)) {
          return new FragmentSpeakCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speak_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSPEECKCREATE: {
        if ("layout/fragment_speeck_create_0".equals(tag)) {
          return new FragmentSpeeckCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_speeck_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOCREATE: {
        if ("layout/fragment_video_create_0".equals(tag)) {
          return new FragmentVideoCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOHDCREATE: {
        if ("layout/fragment_video_hd_create_0".equals(tag)) {
          return new FragmentVideoHdCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_hd_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOHISTORY: {
        if ("layout/fragment_video_history_0".equals(tag)) {
          return new FragmentVideoHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_history is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOVOICECREATE: {
        if ("layout/fragment_video_voice_create_0".equals(tag)) {
          return new FragmentVideoVoiceCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_voice_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOWATERCREATE: {
        if ("layout/fragment_video_water_create_0".equals(tag)) {
          return new FragmentVideoWaterCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_water_create is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOICEHISTORY: {
        if ("layout/fragment_voice_history_0".equals(tag)) {
          return new FragmentVoiceHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voice_history is invalid. Received: " + tag);
      }
      // Local number 61, the last entry, and the only layout here whose name starts with neither
      // activity_ nor fragment_.
      case  LAYOUT_MAINACTIVITY: {
        if ("layout/main_activity_0".equals(tag)) {
          return new MainActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for main_activity is invalid. Received: " + tag);
      }
    }
    // Only reached for numbers outside 51 to 61, which getDataBinder does not send here.
    return null;
  }

  /**
   * Entry point for a single root view. The lookup goes from resource id to local number, then to
   * a block, then to the tag-checked constructor. It returns null for a layout id that is not in
   * INTERNAL_LAYOUT_ID_LOOKUP. For a mapped layout it throws if the view has no tag or the wrong
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table reads as 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers are handled. A 0 skips straight to the final return null without
    // reading the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be mapped, so views of other layouts
      // never need to carry one.
      final Object tag = view.getTag();
      // A mapped layout whose view has no tag fails here with a RuntimeException. Without this
      // check, the switch methods would report it as an IllegalArgumentException with a received
      // tag of null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Splits local numbers into blocks of 50, so each switch method covers at most 50 numbers.
      // For 37 (fragment_home_recommendation_pic), (37 - 1) / 50 = 0; for 58
      // (fragment_video_voice_create), (58 - 1) / 50 = 1. Subtracting 1 first keeps 50 in block 0
      // instead of starting block 1. With numbers 1 to 61, only blocks 0 and 1 can occur.
      switch ((localizedLayoutId - 1) / 50) {
        case 0: {
          // Numbers 1 to 50 arrive here, and the same localizedLayoutId is passed on as the switch
          // key.
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Numbers 51 to 61 arrive here.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unmapped layout ids. It would also be reached for a block other than 0 or 1,
    // which the current numbering does not produce.
    return null;
  }

  /**
   * Overload for a binding given several root views. A null or empty array returns null at once.
   * For a mapped layout, only the first view's tag is checked for null. The method builds no
   * binding itself, so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The check runs before views[0] is read below, which guards that access against a null array
    // and an index out of range.
    if(views == null || views.length == 0) {
        return null;
    }
    // Uses the same lookup and the same 0-means-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0)  {
      // Only views[0] is examined; tags on the other views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unmapped layouts, and for mapped ones once the tag check has passed.
    return null;
  }

  /**
   * Reverse lookup from a root view tag string to its R.layout resource id. It returns 0 for a
   * null tag or for any string not listed in InnerLayoutIdLookup, the same 0-means-unknown rule as
   * the forward table. For example, "layout/fragment_chat_0" returns R.layout.fragment_chat, while
   * "layout/fragment_chat_1" returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Because of this early return, a null tag does not start the initialization of
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initializes that nested class. Its 61-entry
    // map is therefore built on the first call to getLayoutId that gets this far, not when this
    // mapper class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives a null Integer. Returning 0 in that case avoids unboxing null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a local binding-variable id into its name through InnerBrLookup. Only id 0 is present,
   * which gives "_all". Any other id returns null, because SparseArray.get returns null for a
   * missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Every call returns a new mutable list holding fresh instances of three other mappers. The data
   * binding library's base-adapters mapper comes first, then the mappers from the com.lx.common
   * and com.lx.pay packages. The capacity of 3 matches the three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lx.common.DataBinderMapperImpl());
    result.add(new com.lx.pay.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeps the variable-name table in its own nested class, so its SparseArray is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only variable name this mapper records.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-layout map used by getLayoutId and, like InnerBrLookup, is initialized on
   * first access. Its keys are the same strings the switch methods compare tags against. A tag
   * that getDataBinder accepts for a layout therefore maps back here to that layout's resource id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The initial capacity comes from the count of 61 layouts listed below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(61);

    static {
      // Keys follow the pattern layout/<resource name>_0. Each must stay identical to the string
      // in the matching switch case, or getLayoutId and getDataBinder will disagree about the same
      // view.
      sKeys.put("layout/activity_app_webview_0", R.layout.activity_app_webview);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_lyric_create_0", R.layout.activity_lyric_create);
      sKeys.put("layout/activity_music_create_0", R.layout.activity_music_create);
      sKeys.put("layout/activity_music_info_0", R.layout.activity_music_info);
      sKeys.put("layout/activity_pay_member_0", R.layout.activity_pay_member);
      sKeys.put("layout/activity_pay_score_0", R.layout.activity_pay_score);
      sKeys.put("layout/activity_pic_history_0", R.layout.activity_pic_history);
      sKeys.put("layout/activity_pic_info_0", R.layout.activity_pic_info);
      sKeys.put("layout/activity_pic_recommend_0", R.layout.activity_pic_recommend);
      sKeys.put("layout/activity_speak_create_0", R.layout.activity_speak_create);
      sKeys.put("layout/activity_spell_0", R.layout.activity_spell);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_test_0", R.layout.activity_test);
      sKeys.put("layout/activity_user_about_us_0", R.layout.activity_user_about_us);
      sKeys.put("layout/activity_user_delete_account_0", R.layout.activity_user_delete_account);
      sKeys.put("layout/activity_user_feedback_0", R.layout.activity_user_feedback);
      sKeys.put("layout/activity_user_permission_0", R.layout.activity_user_permission);
      sKeys.put("layout/activity_user_score_0", R.layout.activity_user_score);
      sKeys.put("layout/activity_video_info_0", R.layout.activity_video_info);
      sKeys.put("layout/fragment_cert_create_0", R.layout.fragment_cert_create);
      sKeys.put("layout/fragment_chat_0", R.layout.fragment_chat);
      sKeys.put("layout/fragment_create_from_children_0", R.layout.fragment_create_from_children);
      sKeys.put("layout/fragment_create_from_line_pic_0", R.layout.fragment_create_from_line_pic);
      sKeys.put("layout/fragment_create_from_merge_0", R.layout.fragment_create_from_merge);
      sKeys.put("layout/fragment_create_from_one_pic_0", R.layout.fragment_create_from_one_pic);
      sKeys.put("layout/fragment_create_from_two_pic_0", R.layout.fragment_create_from_two_pic);
      sKeys.put("layout/fragment_dance_create_0", R.layout.fragment_dance_create);
      sKeys.put("layout/fragment_hair_create_0", R.layout.fragment_hair_create);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_back_0", R.layout.fragment_home_back);
      sKeys.put("layout/fragment_home_icon_0", R.layout.fragment_home_icon);
      sKeys.put("layout/fragment_home_new_0", R.layout.fragment_home_new);
      sKeys.put("layout/fragment_home_new_tab_item_0", R.layout.fragment_home_new_tab_item);
      sKeys.put("layout/fragment_home_recommendation_pic_0", R.layout.fragment_home_recommendation_pic);
      sKeys.put("layout/fragment_lyric_create_0", R.layout.fragment_lyric_create);
      sKeys.put("layout/fragment_music_create_0", R.layout.fragment_music_create);
      sKeys.put("layout/fragment_my_0", R.layout.fragment_my);
      sKeys.put("layout/fragment_my_abilitys_0", R.layout.fragment_my_abilitys);
      sKeys.put("layout/fragment_my_old_0", R.layout.fragment_my_old);
      sKeys.put("layout/fragment_my_preview2_0", R.layout.fragment_my_preview2);
      sKeys.put("layout/fragment_my_video_history_0", R.layout.fragment_my_video_history);
      sKeys.put("layout/fragment_pic_create_0", R.layout.fragment_pic_create);
      sKeys.put("layout/fragment_pic_history_0", R.layout.fragment_pic_history);
      sKeys.put("layout/fragment_pic_preview_0", R.layout.fragment_pic_preview);
      sKeys.put("layout/fragment_pic_to_emoji_create_0", R.layout.fragment_pic_to_emoji_create);
      sKeys.put("layout/fragment_pic_to_song_create_0", R.layout.fragment_pic_to_song_create);
      sKeys.put("layout/fragment_praise_create_0", R.layout.fragment_praise_create);
      sKeys.put("layout/fragment_recommendation_pic_0", R.layout.fragment_recommendation_pic);
      sKeys.put("layout/fragment_shape_create_0", R.layout.fragment_shape_create);
      sKeys.put("layout/fragment_speak_create_0", R.layout.fragment_speak_create);
      sKeys.put("layout/fragment_speeck_create_0", R.layout.fragment_speeck_create);
      sKeys.put("layout/fragment_video_create_0", R.layout.fragment_video_create);
      sKeys.put("layout/fragment_video_hd_create_0", R.layout.fragment_video_hd_create);
      sKeys.put("layout/fragment_video_history_0", R.layout.fragment_video_history);
      sKeys.put("layout/fragment_video_voice_create_0", R.layout.fragment_video_voice_create);
      sKeys.put("layout/fragment_video_water_create_0", R.layout.fragment_video_water_create);
      sKeys.put("layout/fragment_voice_history_0", R.layout.fragment_voice_history);
      // The last of 61 entries, one for each local number from 1 to 61, in the same order as
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/main_activity_0", R.layout.main_activity);
    }
  }
}
