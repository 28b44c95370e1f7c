package com.quabelio.qckj.djx;

public final class R {
  private R() {}

  public static final class anim {
    public static final int mylogout_dialog_enter=2130772082;

    public static final int mylogout_dialog_exit=2130772083;

    private anim() {}
  }

  public static final class color {
    public static final int banner_1=2131034166;

    public static final int banner_2=2131034167;

    public static final int bg=2131034169;

    public static final int black=2131034171;

    public static final int blackAlpha10=2131034172;

    public static final int blackAlpha20=2131034173;

    public static final int blackAlpha45=2131034174;

    public static final int blackAlpha50=2131034175;

    public static final int blackAlpha55=2131034176;

    public static final int blackAlpha60=2131034177;

    public static final int blackAlpha70=2131034178;

    public static final int blackAlpha80=2131034179;

    public static final int blackAlpha85=2131034180;

    public static final int blackAlpha95=2131034181;

    public static final int blue=2131034195;

    public static final int colorAccent=2131034257;

    public static final int colorAccentAlpha60=2131034258;

    public static final int colorGray=2131034260;

    public static final int colorPrimary=2131034261;

    public static final int colorPrimaryDark=2131034264;

    public static final int colorTextPrimary=2131034267;

    public static final int colorTextPrimaryDark=2131034268;

    public static final int colorTextSecondary=2131034269;

    public static final int color_red=2131034311;

    public static final int color_red_3=2131034312;

    public static final int d8=2131034329;

    public static final int f0=2131034513;

    public static final int f1=2131034514;

    public static final int f2=2131034515;

    public static final int f3=2131034516;

    public static final int f4=2131034517;

    public static final int f5=2131034518;

    public static final int f6=2131034519;

    public static final int f7=2131034520;

    public static final int f7f9fb=2131034521;

    public static final int f8=2131034522;

    public static final int f9=2131034523;

    public static final int gray=2131034536;

    public static final int grayDark=2131034537;

    public static final int gray_1=2131034538;

    public static final int gray_2=2131034539;

    public static final int gray_3=2131034540;

    public static final int gray_4=2131034543;

    public static final int gray_5=2131034545;

    public static final int gray_6=2131034546;

    public static final int gray_7=2131034549;

    public static final int gray_8=2131034550;

    public static final int gray_9=2131034552;

    public static final int gray_a=2131034555;

    public static final int gray_b=2131034556;

    public static final int gray_c=2131034558;

    public static final int gray_content=2131034560;

    public static final int gray_d=2131034561;

    public static final int gray_e=2131034565;

    public static final int gray_tip=2131034570;

    public static final int loading=2131034687;

    public static final int purple_200=2131035240;

    public static final int purple_500=2131035241;

    public static final int purple_700=2131035242;

    public static final int tab_text_gray=2131035286;

    public static final int teal_200=2131035289;

    public static final int teal_700=2131035290;

    public static final int text_over_up=2131035295;

    public static final int topwhite=2131035303;

    public static final int transparent=2131035304;

    public static final int white=2131035357;

    public static final int whiteAlpha10=2131035358;

    public static final int whiteAlpha20=2131035359;

    public static final int whiteAlpha25=2131035360;

    public static final int whiteAlpha35=2131035361;

    public static final int whiteAlpha50=2131035362;

    public static final int whiteAlpha60=2131035363;

    public static final int whiteAlpha80=2131035364;

    public static final int whiteAlpha85=2131035365;

    private color() {}
  }

  public static final class id {
    public static final int ban_invite_friend_iv=2131230902;

    public static final int ban_user_name=2131230903;

    public static final int block_view=2131230999;

    public static final int btnCancel=2131231014;

    public static final int btnHappyReceive=2131231018;

    public static final int btn_go=2131231028;

    public static final int btn_go_msec=2131231029;

    public static final int btn_leave=2131231031;

    public static final int btn_open_drama_gallery=2131231032;

    public static final int btn_unlock=2131231033;

    public static final int etContent=2131231571;

    public static final int et_drama_index=2131231572;

    public static final int et_drama_msec=2131231573;

    public static final int flAd=2131231599;

    public static final int fl_container=2131231601;

    public static final int happy_cl=2131231664;

    public static final int happy_receive_second_tv=2131231665;

    public static final int happy_receive_third_tv=2131231666;

    public static final int happy_receive_tv=2131231667;

    public static final int indicator_container=2131231722;

    public static final int ivBg1=2131231742;

    public static final int ivCover=2131231746;

    public static final int layoutAd=2131232959;

    public static final int layoutRoot=2131232965;

    public static final int layoutStatus=2131232967;

    public static final int llContent=2131233012;

    public static final int llOk=2131233016;

    public static final int mDramaGridView=2131233061;

    public static final int mNoDataView=2131233062;

    public static final int magicIndicator=2131233064;

    public static final int recyclerView=2131233787;

    public static final int refreshLayout=2131233790;

    public static final int scroll_view=2131233900;

    public static final int search_iv_back=2131233910;

    public static final int title_container=2131234124;

    public static final int toast_image_1=2131234129;

    public static final int toast_image_2=2131234130;

    public static final int toast_text_1=2131234131;

    public static final int toast_text_2=2131234132;

    public static final int toast_text_3=2131234133;

    public static final int toast_text_4=2131234134;

    public static final int tvSearch=2131234239;

    public static final int tvTitle=2131234243;

    public static final int tvUnLockCount=2131234244;

    public static final int tv_info=2131234283;

    public static final int tv_message1=2131234287;

    public static final int video_custom=2131234385;

    public static final int video_invite=2131234387;

    public static final int video_study=2131234389;

    public static final int viewHorizontalLine=2131234391;

    public static final int viewPager=2131234392;

    private id() {}
  }

  public static final class layout {
    public static final int activity_drama_detail=2131427375;

    public static final int activity_drama_search=2131427376;

    public static final int dialog_ban_number=2131427461;

    public static final int dialog_dj_unlock=2131427463;

    public static final int dialog_state=2131427470;

    public static final int fragment_common_list=2131427555;

    public static final int fragment_drama=2131427558;

    public static final int item_drama=2131427581;

    public static final int item_drama_list=2131427582;

    public static final int navigator_layout=2131428027;

    public static final int navigator_layout_no_scroll=2131428028;

    public static final int toast_layout=2131428181;

    public static final int view_drama_grid=2131428204;

    private layout() {}
  }

  public static final class style {
    public static final int AlertDialogStyle=2131820549;

    public static final int PictureDialog=2131820902;

    private style() {}
  }
}
