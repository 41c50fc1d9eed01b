/*
 * Carries the reply to a group-creation call: datas holds an error code, an action status, a group
 * id and a group code. Every field is public and also has a plain getter and setter, so both
 * routes read and write the same storage.
 */
package com.belrivel.common.network.entities;

import app.network.ApiResponse;

public class CreateGroupResult extends ApiResponse {
    public CreateGroupResult(int code, String msg) {
        super(code, msg);
    }

    public DatasBean datas;

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    /**
     * ErrorCode, ActionStatus and GroupId start with a capital letter while groupCode does not.
     * Keep each spelling exactly as written, because every getter and setter is paired to that
     * exact field.
     */
    public static class DatasBean {

        public int ErrorCode;
        public String ActionStatus;
        public String GroupId;
        public String groupCode;

        public String getActionStatus() {
            return ActionStatus;
        }

        public int getErrorCode() {
            return ErrorCode;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public String getGroupId() {
            return GroupId;
        }

        public void setActionStatus(String ActionStatus) {
            this.ActionStatus = ActionStatus;
        }

        public void setErrorCode(int ErrorCode) {
            this.ErrorCode = ErrorCode;
        }

        public void setGroupCode(String groupCode) {
            this.groupCode = groupCode;
        }

        public void setGroupId(String GroupId) {
            this.GroupId = GroupId;
        }
    }
}
