package com.weldavio.mephone.greendaoBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One final recognized message of a call; nowIdTime links it to the call's PhoneRecordBean id.
 */
@Entity
public class HistoryRecordBean {

    /**
     * A null id makes insert assign a new row id and store it here.
     */
    @Id
    private Long id;
    private String originalText;
    private String translateText;
    /**
     * Boxed, so it can be null when no call id was set.
     */
    private Long nowIdTime;
    /**
     * A primitive, so a bean built with the empty constructor reads false.
     */
    private boolean isMine;

    public HistoryRecordBean(Long id, String originalText, String translateText, Long nowIdTime,
            boolean isMine) {
        this.id = id;
        this.originalText = originalText;
        this.translateText = translateText;
        this.nowIdTime = nowIdTime;
        this.isMine = isMine;
    }

    /**
     * Leaves id null and isMine false, so inserting this bean creates a new row.
     */
    public HistoryRecordBean() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getOriginalText() {
        return this.originalText;
    }

    public void setOriginalText(String originalText) {
        this.originalText = originalText;
    }

    public String getTranslateText() {
        return this.translateText;
    }

    public void setTranslateText(String translateText) {
        this.translateText = translateText;
    }

    public Long getNowIdTime() {
        return this.nowIdTime;
    }

    public void setNowIdTime(Long nowIdTime) {
        this.nowIdTime = nowIdTime;
    }

    public boolean getIsMine() {
        return this.isMine;
    }

    public void setIsMine(boolean isMine) {
        this.isMine = isMine;
    }
}
