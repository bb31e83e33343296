package com.melnenia.box.topic;

/**
 * 专题提供者
 */
public interface TopicProvider {

    /**
     * 获取专题名称
     *
     * @return 专题名称
     */
    String getTopicName();
}
