package com.valrelio.aimeite;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int dialog_enter_anim=0x7f040000;
        public static final int dialog_exit_anim=0x7f040001;
    }
    public static final class attr {
        public static final int progress_background=0x7f010001;
        public static final int progress_front=0x7f010002;
        public static final int progress_max=0x7f010003;
        public static final int progress_text_color=0x7f010006;
        public static final int progress_text_size=0x7f010007;
        public static final int progress_text_stroke_width=0x7f010005;
        public static final int progress_width=0x7f010000;
        public static final int show_progress_text=0x7f010004;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f060000;
        public static final int activity_vertical_margin=0x7f060001;
    }
    public static final class drawable {
        public static final int btnshape=0x7f020000;
        public static final int cancel=0x7f020001;
        public static final int cancel_click=0x7f020002;
        public static final int ic_launcher=0x7f020003;
        public static final int icon=0x7f020004;
        public static final int iv_cancel_click=0x7f020005;
        public static final int iv_open_clivk=0x7f020006;
        public static final int iv_shake_click=0x7f020007;
        public static final int main_back=0x7f020008;
        public static final int main_bj=0x7f020009;
        public static final int main_close=0x7f02000a;
        public static final int main_closepoint=0x7f02000b;
        public static final int main_eco=0x7f02000c;
        public static final int main_model_hui1=0x7f02000d;
        public static final int main_model_hui2=0x7f02000e;
        public static final int main_model_hui3=0x7f02000f;
        public static final int main_model_hui4=0x7f020010;
        public static final int main_model_hui5=0x7f020011;
        public static final int main_model_lan1=0x7f020012;
        public static final int main_model_lan2=0x7f020013;
        public static final int main_model_lan3=0x7f020014;
        public static final int main_model_lan4=0x7f020015;
        public static final int main_model_lan5=0x7f020016;
        public static final int main_model_w1=0x7f020017;
        public static final int main_model_w2=0x7f020018;
        public static final int main_model_w3=0x7f020019;
        public static final int main_model_w4=0x7f02001a;
        public static final int main_model_w5=0x7f02001b;
        public static final int main_open=0x7f02001c;
        public static final int main_sleep=0x7f02001d;
        public static final int main_super=0x7f02001e;
        public static final int main_title=0x7f02001f;
        public static final int main_yuan=0x7f020020;
        public static final int main_yuan1=0x7f020021;
        public static final int main_ziran=0x7f020022;
        public static final int open=0x7f020023;
        public static final int open_click=0x7f020024;
        public static final int start_a=0x7f020025;
        public static final int start_bg=0x7f020026;
        public static final int start_deng=0x7f020027;
        public static final int start_f=0x7f020028;
        public static final int start_fan=0x7f020029;
        public static final int start_nuan=0x7f02002a;
        public static final int start_qing=0x7f02002b;
    }
    public static final class id {
        public static final int action_settings=0x7f0a0037;
        public static final int adapter_main_name=0x7f0a0020;
        public static final int circle_seekbar=0x7f0a0002;
        public static final int control_btclosetime=0x7f0a0017;
        public static final int control_btfan=0x7f0a0011;
        public static final int control_btopen=0x7f0a0012;
        public static final int control_btopentime=0x7f0a0016;
        public static final int control_btshakeopen=0x7f0a0013;
        public static final int control_btspeed=0x7f0a0015;
        public static final int control_bttype=0x7f0a0014;
        public static final int dialog_main_cancel=0x7f0a0028;
        public static final int dialog_main_etname=0x7f0a0022;
        public static final int dialog_main_etnum=0x7f0a0024;
        public static final int dialog_main_sure=0x7f0a0027;
        public static final int dialog_main_tvdelete=0x7f0a0026;
        public static final int dialog_main_tvname=0x7f0a0021;
        public static final int dialog_main_tvnum=0x7f0a0023;
        public static final int dialog_main_tvsetnum=0x7f0a0025;
        public static final int dialog_num_bt00=0x7f0a0029;
        public static final int dialog_num_bt01=0x7f0a002a;
        public static final int dialog_num_bt02=0x7f0a002b;
        public static final int dialog_num_bt03=0x7f0a002c;
        public static final int dialog_num_bt04=0x7f0a002d;
        public static final int dialog_num_bt05=0x7f0a002e;
        public static final int dialog_num_bt06=0x7f0a002f;
        public static final int dialog_num_bt07=0x7f0a0030;
        public static final int dialog_num_bt08=0x7f0a0031;
        public static final int dialog_speed_bt1=0x7f0a0032;
        public static final int dialog_speed_bt2=0x7f0a0033;
        public static final int dialog_speed_bt3=0x7f0a0034;
        public static final int dialog_speed_bt4=0x7f0a0035;
        public static final int dialog_speed_bt5=0x7f0a0036;
        public static final int main_back=0x7f0a0000;
        public static final int main_bt_model_1=0x7f0a0009;
        public static final int main_bt_model_2=0x7f0a000b;
        public static final int main_bt_model_3=0x7f0a000d;
        public static final int main_bt_model_4=0x7f0a000f;
        public static final int main_btn_add=0x7f0a0019;
        public static final int main_gridview=0x7f0a0018;
        public static final int main_iv_icon=0x7f0a0003;
        public static final int main_open1=0x7f0a0004;
        public static final int main_title=0x7f0a0001;
        public static final int main_tv_eco=0x7f0a0008;
        public static final int main_tv_model_11=0x7f0a000a;
        public static final int main_tv_model_12=0x7f0a000c;
        public static final int main_tv_model_13=0x7f0a000e;
        public static final int main_tv_model_14=0x7f0a0010;
        public static final int main_tv_natural=0x7f0a0005;
        public static final int main_tv_sleep=0x7f0a0006;
        public static final int main_tv_super=0x7f0a0007;
        public static final int start_bt_a=0x7f0a001a;
        public static final int start_bt_deng=0x7f0a001f;
        public static final int start_bt_f=0x7f0a001b;
        public static final int start_bt_fan=0x7f0a001c;
        public static final int start_bt_nuan=0x7f0a001d;
        public static final int start_bt_qing=0x7f0a001e;
    }
    public static final class layout {
        public static final int activity_amtactivity=0x7f030000;
        public static final int activity_control=0x7f030001;
        public static final int activity_main=0x7f030002;
        public static final int activity_start=0x7f030003;
        public static final int adapter_main=0x7f030004;
        public static final int dialog_main_set=0x7f030005;
        public static final int dialog_num=0x7f030006;
        public static final int dialog_speed=0x7f030007;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class raw {
        public static final int n6=0x7f050000;
    }
    public static final class string {
        public static final int action_settings=0x7f070002;
        public static final int app_name=0x7f070000;
        public static final int hello_world=0x7f070001;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f080000;
        public static final int AppTheme=0x7f080001;
        public static final int dialogWindowAnim=0x7f080002;
        public static final int dialog=0x7f080003;
    }
    public static final class styleable {
        public static final int[] CircleSeekBar = {
            0x01010142, 0x7f010000, 0x7f010001, 0x7f010002,
            0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
            0x7f010007
        };
        public static final int CircleSeekBar_android_thumb = 0;
        public static final int CircleSeekBar_progress_background = 2;
        public static final int CircleSeekBar_progress_front = 3;
        public static final int CircleSeekBar_progress_max = 4;
        public static final int CircleSeekBar_progress_text_color = 7;
        public static final int CircleSeekBar_progress_text_size = 8;
        public static final int CircleSeekBar_progress_text_stroke_width = 6;
        public static final int CircleSeekBar_progress_width = 1;
        public static final int CircleSeekBar_show_progress_text = 5;
    };
}
