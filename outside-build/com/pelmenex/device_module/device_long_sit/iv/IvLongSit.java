/*
 * Turns a start/end range into one or two sedentary-reminder commands for the device, optionally
 * cutting out a fixed lunch break from 12 to 14. judgeWhatState classifies the range into a
 * one-byte state code. writeSedentaryIfLunchBreak maps that code to the windows to write. Each
 * window passes through writeSedentaryAccordingApi to writeDataToPedomater, which builds the
 * command bytes with ZeronerSendBluetoothCmdImpl and hands them to ZeronerBackgroundThreadManager.
 * Callers should pass writeSedentaryIfLunchBreak the code that judgeWhatState returned for the
 * same start and end.
 */
package com.pelmenex.device_module.device_long_sit.iv;

import android.content.Context;

import com.pelmenex.ble_module.pelmenex.cmd.ZeronerSendBluetoothCmdImpl;
import com.pelmenex.ble_module.pelmenex.task.DataBean;
import com.pelmenex.ble_module.pelmenex.task.ZeronerBackgroundThreadManager;
import com.pelmenex.device_module.common.utils.ContextUtil;
import com.socks.library.KLog;

import java.util.ArrayList;

public class IvLongSit {
    /**
     * Lunch break bounds, used both for classifying ranges and as the cut points when a window is
     * split; a range that only touches 12 or 14 counts as outside, e.g. 8 to 12 gives state 0x01.
     */
    private static int LUNCH_BREAK_START = 12;
    private static int LUNCH_BREAK_END = 14;
    private static int WEEK_REPEAT_REQUEST = 0x3a;
    /**
     * A state code is the sum of STATE_OVER_DAY (0x10) or STATE_NOT_OVER_DAY (0) and one
     * lunch-relation value, so 0x11 is an over-day range clear of the lunch break;
     * writeSedentaryIfLunchBreak compares against the same sums.
     */
    private static byte STATE_NOT_OVER_DAY = 0b00000000;//没有跨天
    private static byte STATE_OVER_DAY = 0b00010000;//跨天
    private static byte STATE_OUT_LUNCH_BREAK = 0b00000001;//没有包括午休但是在两个端上
    private static byte STATE_IN_LUNCH_BREAK = 0b00000010;//完全在午休时间段内
    private static byte STATE_OVER_LUNCH_BREAK_START = 0b00000011;//跨了午休的开始时间
    private static byte STATE_OVER_LUNCH_BREAK_END = 0b00000100;//跨了午休的结束时间
    private static byte STATE_OVER_LUNCH_BREAK_BOTH = 0b00000101;//包含了午休的开始时间和结束时间
    private static byte STATE_INCLUDE_LUNCH_BREAK = 0b00000110;//包含了午休时间段
    private static byte STATE_INCLUDE_LUNCH_BREAK_START_LESS_12 = 0b00001000;//跨天，开始时间不晚于午休开始
    private static byte STATE_INCLUDE_LUNCH_BREAK_START_MORE_14 = 0b00000111;//跨天，开始时间在午休结束之后
    public static IvLongSit instance;

    private IvLongSit() {}

    /**
     * Creates the instance on the first call and returns that same object afterwards, without any
     * locking.
     */
    public static IvLongSit getInstance() {
        if (instance == null) {
            instance = new IvLongSit();
        }
        return instance;
    }

    /**
     * Sends one or two sedentary windows for a state from judgeWhatState. With flag set, only the
     * six states tested below send anything. Any other state, such as a range wholly inside the
     * lunch break, sends no command.
     */
    public void writeSedentaryIfLunchBreak(int start,int end,byte state,boolean flag,int is_open){
        if (flag){
            KLog.e("heka","打开lunch_break开关");
            // An over-day range that keeps clear of the lunch break, such as 22 to 8, is written
            // whole, like a same-day one.
            if (state == STATE_NOT_OVER_DAY + STATE_OUT_LUNCH_BREAK || state == STATE_OVER_DAY + STATE_OUT_LUNCH_BREAK) {
                writeSedentaryAccordingApi(start,end,0,is_open);
                KLog.e("heka","时间段："+start+"--"+end);
            }
                else if (state == STATE_NOT_OVER_DAY + STATE_INCLUDE_LUNCH_BREAK) {
                // Split case, e.g. 9 to 18 (state 0x06) becomes 9 to 12 with order 0 and 14 to 18
                // with order 1; the order goes into the command's first byte, so the two windows
                // carry different indexes.
                writeSedentaryAccordingApi(start,LUNCH_BREAK_START,0,is_open);
                writeSedentaryAccordingApi(LUNCH_BREAK_END,end,1,is_open);
                KLog.e("heka","时间段1："+start+"--"+LUNCH_BREAK_START);
                KLog.e("heka","时间段2："+LUNCH_BREAK_END+"--"+end);
            } else if (state == STATE_NOT_OVER_DAY + STATE_OVER_LUNCH_BREAK_END) {
                    // State 0x04, e.g. 13 to 18, keeps only the part after lunch, 14 to 18.
                    writeSedentaryAccordingApi(LUNCH_BREAK_END,end,0,is_open);
                KLog.e("heka","时间段："+LUNCH_BREAK_END+"--"+end);
            } else if (state == STATE_NOT_OVER_DAY + STATE_OVER_LUNCH_BREAK_START) {
                // State 0x03, e.g. 9 to 13, keeps only 9 to 12.
                writeSedentaryAccordingApi(start,LUNCH_BREAK_START,0,is_open);
                KLog.e("heka","时间段："+start+"--"+LUNCH_BREAK_START);
            } else if (state == STATE_OVER_DAY + STATE_INCLUDE_LUNCH_BREAK_START_LESS_12) {
                    // State 0x18 covers any over-day range whose start is at most 12, e.g. 10 to 8
                    // is written as 10 to 12 and 14 to 8.
                    writeSedentaryAccordingApi(start,LUNCH_BREAK_START,0,is_open);
                writeSedentaryAccordingApi(LUNCH_BREAK_END,end,1,is_open);
                KLog.e("heka","时间段1："+start+"--"+LUNCH_BREAK_START);
                KLog.e("heka","时间段2："+LUNCH_BREAK_END+"--"+end);
            }
        }
        else {
            KLog.e("heka","没有打开lunch_break开关");
            // With the lunch switch off the state is ignored and the whole range goes out as
            // window 0.
            writeSedentaryAccordingApi(start,end,0,is_open);
            KLog.e("heka","时间段："+start+"--"+end);
        }
    }

    /**
     * Uses a chain of independent ifs in which a later match overwrites an earlier one, so their
     * order decides the result. When start < end, exactly one of 0x01, 0x02, 0x03, 0x04 or 0x06
     * matches. Start >= end is treated as crossing midnight.
     */
    public byte judgeWhatState(int start,int end){
        byte state = 0;
        if (start < end) {//没有跨天
            if (end <= LUNCH_BREAK_START || start >= LUNCH_BREAK_END) {//没有包含了午休时间段
                state = (byte) (STATE_NOT_OVER_DAY + STATE_OUT_LUNCH_BREAK);
            }
            if (end > LUNCH_BREAK_END && start < LUNCH_BREAK_START) {//包含了午休时间段
                state = (byte) (STATE_NOT_OVER_DAY + STATE_INCLUDE_LUNCH_BREAK);
            }
            if (end <= LUNCH_BREAK_END && start >= LUNCH_BREAK_START) {//完全被包含在午休时间段内
                state = (byte) (STATE_NOT_OVER_DAY + STATE_IN_LUNCH_BREAK);
            }
            if (end > LUNCH_BREAK_END && start >= LUNCH_BREAK_START && start < LUNCH_BREAK_END) {//被包含了部分午休时间段，end在后面
                state = (byte) (STATE_NOT_OVER_DAY + STATE_OVER_LUNCH_BREAK_END);
            }
            if (end > LUNCH_BREAK_START && end <= LUNCH_BREAK_END && start < LUNCH_BREAK_START) {//被包含了部分午休时间段，start在前面
                state = (byte) (STATE_NOT_OVER_DAY + STATE_OVER_LUNCH_BREAK_START);
            }
        } else {//跨天
            // Equal start and end first get 0x16, but later matching tests replace it: 12 to 12
            // ends as 0x18, 13 to 13 as 0x15 and 14 to 14 as 0x14.
            if (end == start) {
                state = (byte) (STATE_OVER_DAY + STATE_INCLUDE_LUNCH_BREAK);
            }
            if (start <= LUNCH_BREAK_START) {//start在前面时间段内
                state = (byte) (STATE_OVER_DAY + STATE_INCLUDE_LUNCH_BREAK_START_LESS_12);
            }
            // Whenever this test holds, the later start >= LUNCH_BREAK_END && end >
            // LUNCH_BREAK_START test also holds, so a range like 20 to 16 finishes as 0x14.
            if (start > LUNCH_BREAK_END && end >= LUNCH_BREAK_END) {//start在午休后面的时间段
                state = (byte) (STATE_OVER_DAY + STATE_INCLUDE_LUNCH_BREAK_START_MORE_14);
            }
            if (start > LUNCH_BREAK_START && start < LUNCH_BREAK_END && end <= LUNCH_BREAK_START) {//包含了午休开始时间
                state = (byte) (STATE_OVER_DAY + STATE_OVER_LUNCH_BREAK_START);
            }

            if (start > LUNCH_BREAK_START && start < LUNCH_BREAK_END && end > LUNCH_BREAK_START) {//包含了午休开始时间和结束时间
                state = (byte) (STATE_OVER_DAY + STATE_OVER_LUNCH_BREAK_BOTH);
            }
            // E.g. 22 to 8 ends here as 0x11.
            if (start >= LUNCH_BREAK_END && end <= LUNCH_BREAK_START) {//不包含午休时间段
                state = (byte) (STATE_OVER_DAY + STATE_OUT_LUNCH_BREAK);
            }
            // E.g. 20 to 13 becomes 0x14, and 13 to 10 earlier became 0x13; neither code matches a
            // branch in writeSedentaryIfLunchBreak.
            if (start >= LUNCH_BREAK_END && end > LUNCH_BREAK_START) {//start在午休结束之后，end在午休开始之后
                state = (byte) (STATE_OVER_DAY + STATE_OVER_LUNCH_BREAK_END);
            }
        }
        KLog.e("heka",state);
        return state;
    }

    /**
     * Always passes ContextUtil.app as the context, so callers need no Context of their own.
     */
    public void writeSedentaryAccordingApi(int start,int end,int order,int is_open){
        writeDataToPedomater(ContextUtil.app,start,end,order,is_open);
    }

    /**
     * Narrows order, is_open, start and end to single bytes, keeping only their low eight bits. It
     * passes these four bytes, 0x3c and 0x32 to setSedentary, wraps the result in a DataBean and
     * hands it to addWriteData on the background write manager.
     */
    protected void writeDataToPedomater(final Context context, int start, int end, int order,int is_open) {
        byte index = (byte) order;
        byte bb = (byte) is_open;
        byte cc = (byte) start;
        byte dd = (byte) end;
        byte ee = (byte) 0x3c;
        byte ff = (byte) 0x32;
        byte gg = (byte) 0;
        byte[] data = {0, 0, 0, 0, 0, 0, 0};
        ArrayList<byte[]> datas=new ArrayList<>();
        data[0] = index;
        data[1] = bb;
        data[2] = cc;
        data[3] = dd;
        data[4] = ee;
        data[5] = ff;
        data[6] = gg;
        datas.add(data);
        byte[] bytes = ZeronerSendBluetoothCmdImpl.getInstance().setSedentary(data[0], data[1], data[2], data[3], data[4], 0x32);
        DataBean dataBean = new DataBean();
        dataBean.addData(bytes);
        ZeronerBackgroundThreadManager.getInstance().addWriteData(context, dataBean);
    }

    /**
     * 设置久坐提醒
     *
     * @param on_off 0x00 is close; 0x01 is open
     * @param startTime
     * @param endTime
     */
    private void writeSendentary(final Context context, int startTime, int endTime, int on_off) {

        // Same packing as writeDataToPedomater, but the index is fixed at 0, so only the first
        // window can be set.
        byte index = 0x00;
        byte bb = (byte) on_off;
        KLog.d("writeDataToPedomater bb:" +  on_off);
        byte cc = (byte) startTime;
        byte dd = (byte) endTime;
        byte ee = (byte) 0x3c;
        byte ff = (byte) 0x32;
        byte gg = (byte) 0x00;
        byte[] data = {0, 0, 0, 0, 0, 0, 0};
        data[0] = index;
        data[1] = bb;
        data[2] = cc;
        data[3] = dd;
        data[4] = ee;
        data[5] = ff;
        data[6] = gg;

        byte[] bytes = ZeronerSendBluetoothCmdImpl.getInstance().setSedentary(data[0], data[1], data[2], data[3], data[4], 0x32);
        DataBean dataBean = new DataBean();
        dataBean.addData(bytes);
        ZeronerBackgroundThreadManager.getInstance().addWriteData(context, dataBean);
    }
}
