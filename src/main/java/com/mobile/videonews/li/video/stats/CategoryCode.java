package com.mobile.videonews.li.video.stats;

/**
 * Three-digit page categories. Each is the prefix of its event codes in LogCode, e.g. CATEGORY_209
 * covers CODE_209001 to CODE_209022.
 */
public class CategoryCode {

	/**
	 * Values are listed out of numeric order, so check the whole class before adding a category;
	 * two fields with one value could not be told apart.
	 */
	public static String CATEGORY_100 = "100";// 视频点播
	public static String CATEGORY_101 = "101";// 主播-最新主持
	public static String CATEGORY_102 = "102";// 主播-明星主持
	public static String CATEGORY_103 = "103";// 视频详情
	public static String CATEGORY_104 = "104";// 微言列表
	public static String CATEGORY_105 = "105";// 微言列表-话题详情
	public static String CATEGORY_300 = "300";// 视频专辑主页
	public static String CATEGORY_113 = "113";// 首页-轮播图click
	public static String CATEGORY_309 = "309";// 联播点击
	public static String CATEGORY_305 = "305";// 专辑点击
	public static String CATEGORY_302 = "302";// 专辑视频页
	public static String CATEGORY_303 = "303";// 个人中心
	public static String CATEGORY_308 = "308";// 专辑视频详情（视频内）
	public static String CATEGORY_310 = "310";// 视频搜索
	public static String CATEGORY_311 = "311";// 订阅号搜索（本类）
	public static String CATEGORY_200 = "200";// 直播点击
	public static String CATEGORY_201 = "201";// 新闻列表（首页，最新视频等）
	public static String CATEGORY_108 = "108";// 脱口秀列表
	public static String CATEGORY_204 = "204";// 添加本地视频
	public static String CATEGORY_106 = "106";// 新闻列表-评论（生成话题）
	public static String CATEGORY_107 = "107";// 主持人详情
	public static String CATEGORY_211 = "211";// 视频直播详情
	public static String CATEGORY_306 = "306";// 专辑合集点击
	public static String CATEGORY_307 = "307";// 订阅号详情
	public static String CATEGORY_109 = "109";// 脱口秀话题详情
	public static String CATEGORY_301 = "301";// 首页
	public static String CATEGORY_209 = "209";// 点击订阅通知（本类）
	public static String CATEGORY_210 = "210";// 专题详情
	public static String CATEGORY_207 = "207";// 主持人列表
	public static String CATEGORY_206 = "206";// 搜索页
	public static String CATEGORY_400 = "400";// 埋点全局日志
	public static String CATEGORY_202 = "202";// 播放页
	public static String CATEGORY_203 = "203";// app跳转
	public static String CATEGORY_205 = "205";// 推荐权限中心
	public static String CATEGORY_304 = "304";// 广告
	public static String CATEGORY_312 = "312";// 提示广告
	public static String CATEGORY_110 = "110";// 新闻列表
	public static String CATEGORY_111 = "111";// 新闻首页中搜索
	public static String CATEGORY_112 = "112";// 当前站外（资讯列表页）
	/**
	 * Category 500 carries player status codes (500002, 500004, 500005) rather than page events.
	 */
	public static String CATEGORY_500 = "500";// 播放器的一些状态log


}
