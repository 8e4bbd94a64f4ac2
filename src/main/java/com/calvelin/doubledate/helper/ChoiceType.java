/*
 * Each constant holds a preference key and a list of suggestion strings. When the constant is
 * built, items the user added earlier, stored under that key as one comma-joined string, are
 * loaded in front of the built-in ones. addCustom puts a new item at the front of both the
 * in-memory list and the stored string, so the stored order stays newest-first and matches the
 * list after the next load. Because constants are created when the enum class is first used, the
 * application instance and its preferences must be ready by then.
 */
package com.calvelin.doubledate.helper;

import android.text.TextUtils;

import com.calvelin.doubledate.DemoApplication;
import com.calvelin.doubledate.config.AppPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public enum ChoiceType {
    WE_GIRL("choose_str_we_girl", new String[]{"夜聊到天明的室友", "同睡一个枕头的闺蜜",
            "一起拼单的闺蜜", "一起shopping的拼友", "约伴上厕所的姐妹", "一起吐槽前任的姐妹", "同实验室的战友",
            "从穿开裆裤就认识的发小", "同个自习团的团友", "一起旅游的驴友", "上课一起打瞌睡的同桌"}),
    WE_BOY("choose_str_we_boy", new String[]{"睡上下铺的兄弟", "睡隔壁寝室的哥们", "一起上课睡觉的同学",
            "隔壁班的同学", "同实验室的战友", "同用一块肥皂的澡友", "穿一条裤子长大的哥们", "一起打球的兄弟",
            "游戏开黑的战友", "约会中的僚机", "喜欢上同一个姑娘的情敌"}),
    FIND_GIRL("choose_str_find_girl", new String[]{"爱小吃懂美食的吃货汉纸", "爱学习爱思考的学霸汉纸",
            "爱打球爱运动的阳光汉纸", "会修电脑爱编程的技术宅汉纸", "爱冷笑话爱开脑洞的幽默汉纸", "爱挑战爱冒险的勇敢汉纸",
            "爱音乐爱唱歌的摇滚汉纸", "爱健身爱肌肉的muscle汉纸", "爱拎包爱照顾人的温柔汉纸", "爱生活爱奋斗的勤奋汉纸",
            "爱读书爱文学的文艺汉纸", "爱聊天爱分享的男闺蜜汉纸"}),
    FIND_BOY("choose_str_find_boy", new String[]{"爱美食爱减肥的吃货妹纸", "爱思考爱学习的学霸妹纸",
            "爱生活爱自拍的开朗妹纸", "爱旅行爱挑战的勇敢妹纸", "爱马甲线爱健身的苗条妹纸", "爱动漫爱cosplay的二次元妹纸",
            "爱综艺爱肥皂剧的宅妹纸", "爱网购爱shopping的购物狂妹纸", "爱读书爱文学的的文艺妹纸", "爱音乐爱唱歌的麦霸妹纸",
            "爱纹身爱耳钉的个性妹纸", "爱夜店爱摇滚的豪放妹纸"}),
    HOBBIES("choose_str_hobbies", new String[]{"跑步", "单车", "滑雪", "网球", "高尔夫", "射箭", "郊游", "清单素食",
            "无辣不欢", "啤酒炸鸡", "提拉米苏", "冰激凌", "火锅", "烤肉", "小时代", "这个杀手不太冷", "海上钢琴师",
            "忠犬八公的故事", "当幸福来敲门", "霸王别姬", "教父", "泰坦尼克号", "变形金刚", "天使爱美丽", "哈利波特", "赌神",
            "重庆森林", "沉默的羔羊", "蝴蝶效应", "大鱼", "两小无猜", "火影忍者", "海贼王", "名侦探柯南", "进击的巨人",
            "新世纪福音战士", "钢之炼金术师", "尸兄", "越狱", "迷失", "行尸走肉", "绿箭侠", "生活大爆炸", "老友记",
            "破产姐妹", "欲望都市", "丽江", "大理", "西藏", "厦门", "鼓浪屿", "韩国", "泰国", "迪拜", "美国", "英国"});
    private String prefKey;
    /**
     * Custom items first, newest first, followed by the built-in items in declaration order.
     */
    private ArrayList<String> items;

    ChoiceType(String prefKey, String[] items) {
        this.prefKey = prefKey;
        this.items = new ArrayList<>();
        this.items.addAll(Arrays.asList(items));
        loadCustomItems();
    }

    private void loadCustomItems() {
        String customItems = AppPreferences.getInstance(DemoApplication.getInstance()).getString(prefKey, null);
        if (!TextUtils.isEmpty(customItems)) {
            // Items must not contain commas: an item saved as "a,b" comes back as two items on the
            // next load.
            String[] items = customItems.split(",");
            if (items != null && items.length > 0) {
                // Inserting at index 0 keeps the stored order; stored "c,b" with built-ins [x, y]
                // gives [c, b, x, y].
                this.items.addAll(0, Arrays.asList(items));
            }
        }
    }

    /**
     * Returns the live list, so changes made through it affect getItem and randomItem but are not
     * written to preferences.
     */
    public List<String> getItems() {
        return items;
    }

    /**
     * Any position outside the list, negative ones included, gives null instead of throwing.
     */
    public String getItem(int position) {
        String item = null;
        try {
            item = items.get(position);
        } catch (IndexOutOfBoundsException e) {
        }
        return item;
    }

    public void addCustom(String item) {
        // Duplicates are not checked, so adding an existing item shows it twice.
        items.add(0, item);
        String oldCustomItems = AppPreferences.getInstance(DemoApplication.getInstance()).getString(prefKey, null);
        String newCustomItems;
        if (oldCustomItems != null) {
            // Example: stored "b" plus new item "c" becomes "c,b", matching the list that now
            // starts [c, b, ...].
            newCustomItems = item + "," + oldCustomItems;
        } else {
            newCustomItems = item;
        }
        AppPreferences.getInstance(DemoApplication.getInstance()).putString(prefKey, newCustomItems);
    }

    public String randomItem() {
        Random random = new Random();
        // nextInt needs a non-empty list; that holds while the built-in items are left in place.
        return items.get(random.nextInt(items.size()));
    }
}
