/*
 * Shared static lists for the UI: four tab titles, eight default GameIconBean placeholders and
 * four points-mall tab titles.
 */
package com.melnenia.box.config;

import com.melnenia.box.bean.game.GameIconBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Constant {


    public static final List<String> tabTitles = new ArrayList<String>(
            Arrays.asList("详情", "礼包", "资讯", "开服"));


    /**
     * An anonymous ArrayList subclass whose initializer adds eight default beans; the field is
     * neither final nor unmodifiable.
     */
    public static List<GameIconBean> gameIcons = new ArrayList<GameIconBean>() {{
        add(new GameIconBean());
        add(new GameIconBean());
        add(new GameIconBean());
        add(new GameIconBean());
        add(new GameIconBean());
        add(new GameIconBean());
        add(new GameIconBean());
        add(new GameIconBean());
    }};

    // Points mall tab titles
    public static List<String> integralTabTitles;
    static {
        integralTabTitles = new ArrayList<String>(Arrays.asList("实物商品", "虚拟物品", "积分记录", "积分规则"));
    }
}
