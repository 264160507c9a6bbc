package com.weldavio.mephone.greendaoBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One call in the record list; id and createTime both hold the time the call's phone was assigned.
 */
@Entity
public class PhoneRecordBean {

    /**
     * Null until the bean is first inserted; insert then fills in the row id.
     */
    @Id
    private Long id;
    /**
     * A primitive, so it is never null and a new bean starts at 0.
     */
    private int totalTime;
    private String toNumber;
    private String toLanName;
    /**
     * Unlike id, this is a primitive: it is never null and stays 0 until set.
     */
    private long createTime;
    private String fromNumber;
    private String fromLanName;
    private String callType;
    private String audioFilePath;

    /**
     * Argument order follows the column order, which readEntity relies on when it calls this
     * constructor with cursor values.
     */
    public PhoneRecordBean(Long id, int totalTime, String toNumber, String toLanName,
            long createTime, String fromNumber, String fromLanName, String callType,
            String audioFilePath) {
        this.id = id;
        this.totalTime = totalTime;
        this.toNumber = toNumber;
        this.toLanName = toLanName;
        this.createTime = createTime;
        this.fromNumber = fromNumber;
        this.fromLanName = fromLanName;
        this.callType = callType;
        this.audioFilePath = audioFilePath;
    }

    /**
     * Leaves id null and every primitive at 0, so inserting it as is stores 0 for totalTime and
     * createTime.
     */
    public PhoneRecordBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getTotalTime() {
        return this.totalTime;
    }

    public void setTotalTime(int totalTime) {
        this.totalTime = totalTime;
    }

    public String getToNumber() {
        return this.toNumber;
    }

    public void setToNumber(String toNumber) {
        this.toNumber = toNumber;
    }

    public String getToLanName() {
        return this.toLanName;
    }

    public void setToLanName(String toLanName) {
        this.toLanName = toLanName;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getFromNumber() {
        return this.fromNumber;
    }

    public void setFromNumber(String fromNumber) {
        this.fromNumber = fromNumber;
    }

    public String getFromLanName() {
        return this.fromLanName;
    }

    public void setFromLanName(String fromLanName) {
        this.fromLanName = fromLanName;
    }

    public String getCallType() {
        return this.callType;
    }

    public void setCallType(String callType) {
        this.callType = callType;
    }

    public String getAudioFilePath() {
        return this.audioFilePath;
    }

    public void setAudioFilePath(String audioFilePath) {
        this.audioFilePath = audioFilePath;
    }
}
