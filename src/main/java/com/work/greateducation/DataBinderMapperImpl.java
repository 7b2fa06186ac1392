/*
 * Resolves Android layout resource ids and view tag strings to data-binding classes for the 45
 * layouts of this app module. A call to getDataBinder turns a resource id into a small local code
 * through INTERNAL_LAYOUT_ID_LOOKUP, switches on that code, checks that the root view's tag names
 * the same layout, and builds the matching binding. getLayoutId runs the other way, from tag
 * string to resource id, through InnerLayoutIdLookup. convertBrIdToString and collectDependencies
 * answer from fixed data. All tables are static, filled once during class initialization and only
 * read afterwards, so the three places that list layouts must agree entry for entry.
 */
package com.work.greateducation;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.work.greateducation.databinding.ActivityAboutUsBindingImpl;
import com.work.greateducation.databinding.ActivityAssetsDeclareBindingImpl;
import com.work.greateducation.databinding.ActivityAtyDetailBindingImpl;
import com.work.greateducation.databinding.ActivityChooseIdentityBindingImpl;
import com.work.greateducation.databinding.ActivityCulturalFruitBindingImpl;
import com.work.greateducation.databinding.ActivityCulturalFruitDetailBindingImpl;
import com.work.greateducation.databinding.ActivityCulturalPkgBindingImpl;
import com.work.greateducation.databinding.ActivityExpiredBindingImpl;
import com.work.greateducation.databinding.ActivityFeedbackBindingImpl;
import com.work.greateducation.databinding.ActivityForgetPasswordBindingImpl;
import com.work.greateducation.databinding.ActivityGuideDetailBindingImpl;
import com.work.greateducation.databinding.ActivityIdentityBindingImpl;
import com.work.greateducation.databinding.ActivityInviteBindingImpl;
import com.work.greateducation.databinding.ActivityLoginBindingImpl;
import com.work.greateducation.databinding.ActivityMainBindingImpl;
import com.work.greateducation.databinding.ActivityMyAssetsBindingImpl;
import com.work.greateducation.databinding.ActivityNoticeBindingImpl;
import com.work.greateducation.databinding.ActivityPasswordBindingImpl;
import com.work.greateducation.databinding.ActivityPersonInfoBindingImpl;
import com.work.greateducation.databinding.ActivityQuestionBindingImpl;
import com.work.greateducation.databinding.ActivityRegisterBindingImpl;
import com.work.greateducation.databinding.ActivitySendBindingImpl;
import com.work.greateducation.databinding.ActivitySendRecordBindingImpl;
import com.work.greateducation.databinding.ActivitySettingBindingImpl;
import com.work.greateducation.databinding.ActivitySplashBindingImpl;
import com.work.greateducation.databinding.ActivityTeamFragmentBindingImpl;
import com.work.greateducation.databinding.ActivityTransactionPasswordBindingImpl;
import com.work.greateducation.databinding.ActivityVerifiedBindingImpl;
import com.work.greateducation.databinding.ActivityVipBindingImpl;
import com.work.greateducation.databinding.ActivityWebBindingImpl;
import com.work.greateducation.databinding.DialogAnswerResultBindingImpl;
import com.work.greateducation.databinding.DialogPayWayBindingImpl;
import com.work.greateducation.databinding.DialogShareWayBindingImpl;
import com.work.greateducation.databinding.FragmentCulturalPkgBindingImpl;
import com.work.greateducation.databinding.FragmentGuideBindingImpl;
import com.work.greateducation.databinding.FragmentGuideSubBindingImpl;
import com.work.greateducation.databinding.FragmentHomeBindingImpl;
import com.work.greateducation.databinding.FragmentMineBindingImpl;
import com.work.greateducation.databinding.ItemCategoryBindingImpl;
import com.work.greateducation.databinding.ItemExchangeCulturalPkgBindingImpl;
import com.work.greateducation.databinding.ItemExpiredBindingImpl;
import com.work.greateducation.databinding.ItemGuideSubBindingImpl;
import com.work.greateducation.databinding.ItemMyCulturalPkgBindingImpl;
import com.work.greateducation.databinding.ItemTeamBindingImpl;
import com.work.greateducation.databinding.ViewEmptyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Apart from the static tables, the overrides keep no state, so separate instances behave
 * identically. Adding a layout takes four edits: a new LAYOUT_ constant, a put in the static
 * block, a case in the single-view switch, and a key in InnerLayoutIdLookup. If any one is
 * missing, that layout resolves to null or its tag is rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 45 with no gaps and no zero, because SparseIntArray.get returns 0
   * for an absent key and getDataBinder treats 0 as a layout this mapper does not know. Any new
   * code must therefore be positive and unused by the other constants.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 1;

  private static final int LAYOUT_ACTIVITYASSETSDECLARE = 2;

  private static final int LAYOUT_ACTIVITYATYDETAIL = 3;

  private static final int LAYOUT_ACTIVITYCHOOSEIDENTITY = 4;

  private static final int LAYOUT_ACTIVITYCULTURALFRUIT = 5;

  private static final int LAYOUT_ACTIVITYCULTURALFRUITDETAIL = 6;

  private static final int LAYOUT_ACTIVITYCULTURALPKG = 7;

  private static final int LAYOUT_ACTIVITYEXPIRED = 8;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 9;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 10;

  private static final int LAYOUT_ACTIVITYGUIDEDETAIL = 11;

  private static final int LAYOUT_ACTIVITYIDENTITY = 12;

  private static final int LAYOUT_ACTIVITYINVITE = 13;

  private static final int LAYOUT_ACTIVITYLOGIN = 14;

  private static final int LAYOUT_ACTIVITYMAIN = 15;

  private static final int LAYOUT_ACTIVITYMYASSETS = 16;

  private static final int LAYOUT_ACTIVITYNOTICE = 17;

  private static final int LAYOUT_ACTIVITYPASSWORD = 18;

  private static final int LAYOUT_ACTIVITYPERSONINFO = 19;

  private static final int LAYOUT_ACTIVITYQUESTION = 20;

  private static final int LAYOUT_ACTIVITYREGISTER = 21;

  private static final int LAYOUT_ACTIVITYSEND = 22;

  private static final int LAYOUT_ACTIVITYSENDRECORD = 23;

  private static final int LAYOUT_ACTIVITYSETTING = 24;

  private static final int LAYOUT_ACTIVITYSPLASH = 25;

  private static final int LAYOUT_ACTIVITYTEAMFRAGMENT = 26;

  private static final int LAYOUT_ACTIVITYTRANSACTIONPASSWORD = 27;

  private static final int LAYOUT_ACTIVITYVERIFIED = 28;

  private static final int LAYOUT_ACTIVITYVIP = 29;

  private static final int LAYOUT_ACTIVITYWEB = 30;

  private static final int LAYOUT_DIALOGANSWERRESULT = 31;

  private static final int LAYOUT_DIALOGPAYWAY = 32;

  private static final int LAYOUT_DIALOGSHAREWAY = 33;

  private static final int LAYOUT_FRAGMENTCULTURALPKG = 34;

  private static final int LAYOUT_FRAGMENTGUIDE = 35;

  private static final int LAYOUT_FRAGMENTGUIDESUB = 36;

  private static final int LAYOUT_FRAGMENTHOME = 37;

  private static final int LAYOUT_FRAGMENTMINE = 38;

  private static final int LAYOUT_ITEMCATEGORY = 39;

  private static final int LAYOUT_ITEMEXCHANGECULTURALPKG = 40;

  private static final int LAYOUT_ITEMEXPIRED = 41;

  private static final int LAYOUT_ITEMGUIDESUB = 42;

  private static final int LAYOUT_ITEMMYCULTURALPKG = 43;

  private static final int LAYOUT_ITEMTEAM = 44;

  private static final int LAYOUT_VIEWEMPTY = 45;

  /**
   * The keys are R.layout resource ids, which are large arbitrary ints, so they are mapped to the
   * small codes above for the switch. SparseIntArray keeps its keys sorted and finds them by
   * binary search, and the initial size 45 matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(45);

  static {
    // Each put pairs one layout resource with its code; a layout left out here gets null from
    // getDataBinder even though its case exists. For example, activity_login is stored with 14,
    // the value of LAYOUT_ACTIVITYLOGIN.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_assets_declare, LAYOUT_ACTIVITYASSETSDECLARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aty_detail, LAYOUT_ACTIVITYATYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_identity, LAYOUT_ACTIVITYCHOOSEIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cultural_fruit, LAYOUT_ACTIVITYCULTURALFRUIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cultural_fruit_detail, LAYOUT_ACTIVITYCULTURALFRUITDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cultural_pkg, LAYOUT_ACTIVITYCULTURALPKG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_expired, LAYOUT_ACTIVITYEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_guide_detail, LAYOUT_ACTIVITYGUIDEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_identity, LAYOUT_ACTIVITYIDENTITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_assets, LAYOUT_ACTIVITYMYASSETS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notice, LAYOUT_ACTIVITYNOTICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person_info, LAYOUT_ACTIVITYPERSONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_question, LAYOUT_ACTIVITYQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send, LAYOUT_ACTIVITYSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_send_record, LAYOUT_ACTIVITYSENDRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_fragment, LAYOUT_ACTIVITYTEAMFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_transaction_password, LAYOUT_ACTIVITYTRANSACTIONPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verified, LAYOUT_ACTIVITYVERIFIED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip, LAYOUT_ACTIVITYVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_answer_result, LAYOUT_DIALOGANSWERRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_way, LAYOUT_DIALOGPAYWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_way, LAYOUT_DIALOGSHAREWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cultural_pkg, LAYOUT_FRAGMENTCULTURALPKG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide, LAYOUT_FRAGMENTGUIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_guide_sub, LAYOUT_FRAGMENTGUIDESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exchange_cultural_pkg, LAYOUT_ITEMEXCHANGECULTURALPKG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_expired, LAYOUT_ITEMEXPIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_guide_sub, LAYOUT_ITEMGUIDESUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_cultural_pkg, LAYOUT_ITEMMYCULTURALPKG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_team, LAYOUT_ITEMTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
  }

  /**
   * Builds the binding for a layout with a single root view. For example, with layoutId
   * R.layout.activity_login the table yields 14 and the switch reaches LAYOUT_ACTIVITYLOGIN. If
   * the view's tag equals "layout/activity_login_0", a new ActivityLoginBindingImpl built from
   * component and view is returned. A fresh binding object is created on every call and nothing is
   * cached.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An absent key gives 0, which is never a local code, so ids this mapper does not list skip
    // the switch and reach the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive code means the layout is one of this module's 45, and everything inside this
    // block relies on that.
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, because every case compares it; for any known
      // layout a null tag throws here, before any case runs.
      final Object tag = view.getTag();
      if(tag == null) {
        // A plain RuntimeException here keeps an untagged view distinct from a view tagged for
        // another layout, which gets IllegalArgumentException inside the cases.
        throw new RuntimeException("view must have a tag");
      }
      // Each of the 45 codes has a case, and every case either returns or throws. Control
      // therefore leaves the switch only for a code without a case, and the table never produces
      // one.
      switch(localizedLayoutId) {
        // The literal is the receiver of equals, so a tag of any object type is compared without a
        // cast and simply fails to match when it is not this string.
        case  LAYOUT_ACTIVITYABOUTUS: {
          if ("layout/activity_about_us_0".equals(tag)) {
            return new ActivityAboutUsBindingImpl(component, view);
          }
          // A mismatched tag throws rather than returning null. For example, a view tagged
          // "layout/activity_main_0" passed with R.layout.activity_about_us fails here, and the
          // message names activity_about_us and the received tag.
          throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASSETSDECLARE: {
          if ("layout/activity_assets_declare_0".equals(tag)) {
            return new ActivityAssetsDeclareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_assets_declare is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYATYDETAIL: {
          if ("layout/activity_aty_detail_0".equals(tag)) {
            return new ActivityAtyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_aty_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEIDENTITY: {
          if ("layout/activity_choose_identity_0".equals(tag)) {
            return new ActivityChooseIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCULTURALFRUIT: {
          if ("layout/activity_cultural_fruit_0".equals(tag)) {
            return new ActivityCulturalFruitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cultural_fruit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCULTURALFRUITDETAIL: {
          if ("layout/activity_cultural_fruit_detail_0".equals(tag)) {
            return new ActivityCulturalFruitDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cultural_fruit_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCULTURALPKG: {
          if ("layout/activity_cultural_pkg_0".equals(tag)) {
            return new ActivityCulturalPkgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_cultural_pkg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXPIRED: {
          if ("layout/activity_expired_0".equals(tag)) {
            return new ActivityExpiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGUIDEDETAIL: {
          if ("layout/activity_guide_detail_0".equals(tag)) {
            return new ActivityGuideDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_guide_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIDENTITY: {
          if ("layout/activity_identity_0".equals(tag)) {
            return new ActivityIdentityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_identity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYASSETS: {
          if ("layout/activity_my_assets_0".equals(tag)) {
            return new ActivityMyAssetsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_assets is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOTICE: {
          if ("layout/activity_notice_0".equals(tag)) {
            return new ActivityNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_notice is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if ("layout/activity_password_0".equals(tag)) {
            return new ActivityPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONINFO: {
          if ("layout/activity_person_info_0".equals(tag)) {
            return new ActivityPersonInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTION: {
          if ("layout/activity_question_0".equals(tag)) {
            return new ActivityQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEND: {
          if ("layout/activity_send_0".equals(tag)) {
            return new ActivitySendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDRECORD: {
          if ("layout/activity_send_record_0".equals(tag)) {
            return new ActivitySendRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEAMFRAGMENT: {
          if ("layout/activity_team_fragment_0".equals(tag)) {
            return new ActivityTeamFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_team_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRANSACTIONPASSWORD: {
          if ("layout/activity_transaction_password_0".equals(tag)) {
            return new ActivityTransactionPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_transaction_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFIED: {
          if ("layout/activity_verified_0".equals(tag)) {
            return new ActivityVerifiedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verified is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIP: {
          if ("layout/activity_vip_0".equals(tag)) {
            return new ActivityVipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        // Dialog layouts go through exactly the same tag check and construction as the activity
        // layouts above; the switch treats every kind of layout alike.
        case  LAYOUT_DIALOGANSWERRESULT: {
          if ("layout/dialog_answer_result_0".equals(tag)) {
            return new DialogAnswerResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_answer_result is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYWAY: {
          if ("layout/dialog_pay_way_0".equals(tag)) {
            return new DialogPayWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_way is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREWAY: {
          if ("layout/dialog_share_way_0".equals(tag)) {
            return new DialogShareWayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_way is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCULTURALPKG: {
          if ("layout/fragment_cultural_pkg_0".equals(tag)) {
            return new FragmentCulturalPkgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cultural_pkg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDE: {
          if ("layout/fragment_guide_0".equals(tag)) {
            return new FragmentGuideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGUIDESUB: {
          if ("layout/fragment_guide_sub_0".equals(tag)) {
            return new FragmentGuideSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_guide_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // As with every other case, each call builds a new binding object, so binding many views
        // of this layout creates one binding per view.
        case  LAYOUT_ITEMCATEGORY: {
          if ("layout/item_category_0".equals(tag)) {
            return new ItemCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXCHANGECULTURALPKG: {
          if ("layout/item_exchange_cultural_pkg_0".equals(tag)) {
            return new ItemExchangeCulturalPkgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_exchange_cultural_pkg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEXPIRED: {
          if ("layout/item_expired_0".equals(tag)) {
            return new ItemExpiredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_expired is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGUIDESUB: {
          if ("layout/item_guide_sub_0".equals(tag)) {
            return new ItemGuideSubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_guide_sub is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCULTURALPKG: {
          if ("layout/item_my_cultural_pkg_0".equals(tag)) {
            return new ItemMyCulturalPkgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_cultural_pkg is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEAM: {
          if ("layout/item_team_0".equals(tag)) {
            return new ItemTeamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_team is invalid. Received: " + tag);
        }
        // This last case handles code 45, the value of the final put in the static block, so the
        // table and the switch cover the same range, 1 to 45.
        case  LAYOUT_VIEWEMPTY: {
          if ("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the table lookup gave 0, that is, for a layoutId this mapper does not
    // list.
    return null;
  }

  /**
   * Variant for a layout inflated as several root views. It returns null for a null or empty array
   * before any lookup, reads only the first view's tag, and throws when that tag is null for a
   * known layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This check comes first, so an empty array never reaches views[0], which would throw
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the remaining root views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for every layout that passes the tag check this method returns
      // null at the end.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps a root view tag back to its layout resource id, the inverse of the tag check in
   * getDataBinder. A null tag and a tag missing from the table both give 0, so the caller sees one
   * value for not found. For example, "layout/item_team_0" gives R.layout.item_team, while
   * "layout/item_team_1" gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access here runs InnerLayoutIdLookup's static initializer, so the map is built on
    // the first call to this method, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes the Integer only when it is non-null, which avoids a
    // NullPointerException on a missing key.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding variable id. Only id 0 is registered, giving "_all";
   * any other id yields null, because SparseArray.get returns null for an absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers of the other modules this one depends on: the data binding library's base
   * adapters mapper and a second library module's mapper.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below, so the list does not grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // This is written fully qualified because its simple name is the same as this class's name.
    result.add(new com.zalbenor.library.DataBinderMapperImpl());
    // A new ArrayList with new mapper instances is built on every call, so a caller that changes
    // the returned list does not affect later calls.
    return result;
  }

  /**
   * Holds the id-to-name table for binding variable ids. As a nested class, its static initializer
   * runs on first use of sKeys, so the table is not built until convertBrIdToString is first
   * called.
   */
  private static class InnerBrLookup {
    /**
     * Keys are the integer ids passed to convertBrIdToString, and values are the names returned
     * for them.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Id 0 is the only entry and carries the name "_all".
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource-id table read by getLayoutId; like InnerBrLookup, it is built lazily
   * on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with initial capacity 45 gets a 64-slot table and a resize threshold of 48 at the
     * default 0.75 load factor, so the 45 puts below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(45);

    static {
      // Each key must equal, character for character, the literal tested in the matching
      // getDataBinder case. If they differed, getLayoutId would return an id whose binder then
      // rejects that same tag.
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_assets_declare_0", R.layout.activity_assets_declare);
      sKeys.put("layout/activity_aty_detail_0", R.layout.activity_aty_detail);
      sKeys.put("layout/activity_choose_identity_0", R.layout.activity_choose_identity);
      sKeys.put("layout/activity_cultural_fruit_0", R.layout.activity_cultural_fruit);
      sKeys.put("layout/activity_cultural_fruit_detail_0", R.layout.activity_cultural_fruit_detail);
      sKeys.put("layout/activity_cultural_pkg_0", R.layout.activity_cultural_pkg);
      sKeys.put("layout/activity_expired_0", R.layout.activity_expired);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      sKeys.put("layout/activity_guide_detail_0", R.layout.activity_guide_detail);
      sKeys.put("layout/activity_identity_0", R.layout.activity_identity);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_my_assets_0", R.layout.activity_my_assets);
      sKeys.put("layout/activity_notice_0", R.layout.activity_notice);
      sKeys.put("layout/activity_password_0", R.layout.activity_password);
      sKeys.put("layout/activity_person_info_0", R.layout.activity_person_info);
      sKeys.put("layout/activity_question_0", R.layout.activity_question);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_send_0", R.layout.activity_send);
      sKeys.put("layout/activity_send_record_0", R.layout.activity_send_record);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_team_fragment_0", R.layout.activity_team_fragment);
      sKeys.put("layout/activity_transaction_password_0", R.layout.activity_transaction_password);
      sKeys.put("layout/activity_verified_0", R.layout.activity_verified);
      sKeys.put("layout/activity_vip_0", R.layout.activity_vip);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/dialog_answer_result_0", R.layout.dialog_answer_result);
      sKeys.put("layout/dialog_pay_way_0", R.layout.dialog_pay_way);
      sKeys.put("layout/dialog_share_way_0", R.layout.dialog_share_way);
      sKeys.put("layout/fragment_cultural_pkg_0", R.layout.fragment_cultural_pkg);
      sKeys.put("layout/fragment_guide_0", R.layout.fragment_guide);
      sKeys.put("layout/fragment_guide_sub_0", R.layout.fragment_guide_sub);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/item_category_0", R.layout.item_category);
      sKeys.put("layout/item_exchange_cultural_pkg_0", R.layout.item_exchange_cultural_pkg);
      sKeys.put("layout/item_expired_0", R.layout.item_expired);
      sKeys.put("layout/item_guide_sub_0", R.layout.item_guide_sub);
      sKeys.put("layout/item_my_cultural_pkg_0", R.layout.item_my_cultural_pkg);
      sKeys.put("layout/item_team_0", R.layout.item_team);
      // This is the last of 45 entries, one per local code, so this map and
      // INTERNAL_LAYOUT_ID_LOOKUP hold the same set of layouts.
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
    }
  }
}
