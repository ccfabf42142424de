package com.dalveren.app.pushnotification;

/**
 * One task code per environment constant; getCode returns it unchanged.
 */
public enum FoodNotificationEnum$NewOrderTask {
    TEST_TASK_ID(528047),
    UAT_TASK_ID(10224),
    LIVE_TASK_ID(144954);

    private final int code;

    private FoodNotificationEnum$NewOrderTask(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }
}
