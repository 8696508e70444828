package app.tabs

/**
 * Names must match tabList() strings exactly, since TabManager maps them with valueOf; renaming a
 * constant drops that tab.
 */
enum class TabType {
    photo,              // 图集
    joke,               // 笑话
    callshow,           // 来电秀
    weather,            // 天气
    sports,             // 运动
    pedometer,          // 计步
    learning,           // 学习
    brain,              // 智力训练
    drink,              // 喝水
    idiom,              // 成语
    answer,             // 答案
    cook,               // 做菜
    beautify,           // 图像美化
    couplet,            // 贴对联
    poetry,             // 诗词
    account,            // 记账
    user_center,        // 用户中心（含设置入口）
    flower,             // 养花

    ;
}
