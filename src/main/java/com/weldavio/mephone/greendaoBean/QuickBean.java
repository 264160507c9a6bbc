package com.weldavio.mephone.greendaoBean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * A quick phrase; its creation time is the key, so a phrase saved in the same millisecond as
 * another replaces it.
 */
@Entity
public class QuickBean {

    @Id
    private Long createTime;
    private String content;

    /**
     * There is no no-arg constructor, so beans are built through this one.
     */
    public QuickBean(Long createTime, String content) {
        this.createTime = createTime;
        this.content = content;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
