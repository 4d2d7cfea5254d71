/*
 * Holds six-digit string codes, each naming one logged action on one page. The first three digits
 * of every code equal the value of a CategoryCode constant: 104001 starts with "104", the value of
 * CategoryCode.CATEGORY_104. Many action descriptions recur under several prefixes, such as
 * refresh, so only the prefix tells the pages apart. The class has no methods; each code is a
 * public static String field that callers read directly.
 */
package com.mobile.videonews.li.video.stats;

public class LogCode {

	/**
	 * Refresh and get-more, the list paging pair, recur with the same descriptions as
	 * 200001/200002, 211001/211002, 300001/300002 and 303001/303002, each under its own page
	 * prefix.
	 */
	public static String CODE_100001 = "100001";// 刷新
	public static String CODE_100002 = "100002";// 获取更多

	/**
	 * The codes 100003 to 100006 name four separate carousels by page section. A click on a
	 * carousel uses the distinct code 100008.
	 */
	public static String CODE_100003 = "100003";// 首页轮播图
	public static String CODE_100004 = "100004";// 最新轮播图
	public static String CODE_100005 = "100005";// 本地轮播图
	public static String CODE_100006 = "100006";// 专辑轮播推荐图
	public static String CODE_100007 = "100007";// 推荐视频点击
	public static String CODE_100008 = "100008";// 轮播图点击
	public static String CODE_100009 = "100009";// 最新视频点击
	/**
	 * The player controls run from 100010 to 100031. Volume and brightness each have one code for
	 * the hardware key (100025/100026) and one for a slide gesture (100027/100028), so the two
	 * input paths are reported separately.
	 */
	public static String CODE_100010 = "100010";// 播放
	public static String CODE_100011 = "100011";// 联播
	public static String CODE_100012 = "100012";// 播放下一个
	public static String CODE_100013 = "100013";// 播放上一个
	public static String CODE_100014 = "100014";// 画质切换
	public static String CODE_100015 = "100015";// 播放页面专辑切换
	public static String CODE_100016 = "100016";// 添加收藏
	public static String CODE_100017 = "100017";// 分享
	public static String CODE_100018 = "100018";// 点赞
	/**
	 * The unlike code 100032 sits between 100018 and 100020 rather than in numeric order. A
	 * field's place in the file does not change its value, but a new code must not reuse 100032.
	 */
	public static String CODE_100032 = "100032";// 取消赞
	public static String CODE_100020 = "100020";// 点赞状态
	public static String CODE_100019 = "100019";// 关注
	public static String CODE_100021 = "100021";// 评论
	public static String CODE_100022 = "100022";// 评论点赞
	public static String CODE_100023 = "100023";// 暂停
	public static String CODE_100024 = "100024";// 退出
	public static String CODE_100025 = "100025";// 播放音量键控制
	public static String CODE_100026 = "100026";// 播放亮度键控制
	public static String CODE_100027 = "100027";// 播放音量滑动
	public static String CODE_100028 = "100028";// 播放亮度滑动
	public static String CODE_100029 = "100029";// 播放快进
	public static String CODE_100030 = "100030";// 播放快退
	public static String CODE_100031 = "100031";// 播放重播
	
	/**
	 * These carry the same descriptions as 100001/100002. The prefix 300, which matches
	 * CategoryCode.CATEGORY_300, is the only difference.
	 */
	public static String CODE_300001 = "300001";// 刷新
	public static String CODE_300002 = "300002";// 获取更多
	
	
	/**
	 * 300003 has the same carousel-click description as 100008, so the page the click happened on
	 * decides which code applies.
	 */
	public static String CODE_300003 = "300003";// 轮播图点击
	public static String CODE_300004 = "300004";// 我的收藏点击
	public static String CODE_300005 = "300005";// 历史点击
	public static String CODE_300006 = "300006";// 评论点击
	public static String CODE_300007 = "300007";// 推荐订阅号点击
	public static String CODE_300008 = "300008";// 分类订阅点击
	public static String CODE_300009 = "300009";// 订阅-订阅号列表
	public static String CODE_300010 = "300010";// 订阅-发现列表
	public static String CODE_300011 = "300011";// 订阅-认证申请
	public static String CODE_300012 = "300012";// 订阅-不使用标签
	public static String CODE_300013 = "300013";// 订阅-使用推荐标签

	/**
	 * Each of the pages with prefix 309, 302 and 305 has its first action numbered 001 after its
	 * prefix.
	 */
	public static String CODE_309001 = "309001";// 联播点击
	public static String CODE_302001 = "302001";// 评论点击
	public static String CODE_305001 = "305001";// 专辑图片点击
	public static String CODE_305002 = "305002";// 专辑设置权限点击

	/**
	 * Comment on and comment off are paired as 308001/308002, and finish and cancel as
	 * 308003/308004. 311001 also means finish, but belongs to page prefix 311.
	 */
	public static String CODE_308001 = "308001";// 开启评论
	public static String CODE_308002 = "308002";// 关闭评论
	public static String CODE_308003 = "308003";// 完成
	public static String CODE_308004 = "308004";// 取消

	public static String CODE_311001 = "311001";// 完成


	/**
	 * 103014 is refresh by swiping up. It is kept next to 103001 even though it is the highest
	 * number in the group; 103010 likewise sits after 103011.
	 */
	public static String CODE_103001 = "103001";// 刷新
	public static String CODE_103014 = "103014";// 刷新-上滑
	public static String CODE_103002 = "103002";// 换一批
	public static String CODE_103003 = "103003";// 搜索
	public static String CODE_103004 = "103004";// 标签
	public static String CODE_103005 = "103005";// 关闭
	public static String CODE_103007 = "103007";// 视频-专辑，播放
	public static String CODE_103008 = "103008";// 视频-多版本，切换播放
	public static String CODE_103009 = "103009";// 视频-主持人模块，点击
	public static String CODE_103011 = "103011";// 视频-专辑模块，点击
	public static String CODE_103010 = "103010";// 视频-专辑图标，点击
	public static String CODE_103012 = "103012";// 视频-追星，播放
	public static String CODE_103013 = "103013";// 视频-追星，点赞

	/**
	 * 113001 shares its home-carousel description with 100003 but has its own page prefix, 113.
	 */
	public static String CODE_113001 = "113001";// 首页轮播图
	public static String CODE_104001 = "104001";// 微言列表-当前评论
	public static String CODE_104002 = "104002";// 微言列表-当前话题
	/**
	 * 104006 and 104007 are the tabbed forms of 104002 and 104001. They are listed in swapped
	 * order: topic before comment.
	 */
	public static String CODE_104006 = "104006";// 微言列表-当前话题（带tab）
	public static String CODE_104007 = "104007";// 微言列表-当前评论（带tab）
	public static String CODE_104004 = "104004";// 微言列表-生成话题
	public static String CODE_104005 = "104005";// 微言列表-点评当前
	/**
	 * The prefix 105 is the topic-detail page under the 104 list. Its likes, deletion and comment
	 * codes apply to one topic.
	 */
	public static String CODE_105001 = "105001";// 话题点赞
	public static String CODE_105002 = "105002";// 话题评论点赞
	public static String CODE_105003 = "105003";// 话题删除
	public static String CODE_105004 = "105004";// 话题列表
	public static String CODE_105005 = "105005";// 点评话题

	/**
	 * Prefix 200 repeats the playback set of prefix 100: play, next, previous, quality, collect,
	 * share and like. It adds manual and automatic increments, and 200012 is its unlike, the
	 * counterpart of 100032.
	 */
	public static String CODE_200001 = "200001";// 刷新
	public static String CODE_200002 = "200002";// 获取更多
	public static String CODE_200003 = "200003";// 手动增量 
	public static String CODE_200004 = "200004";// 自动增量
	public static String CODE_200005 = "200005";// 播放
	public static String CODE_200006 = "200006";// 播放下一个
	public static String CODE_200007 = "200007";// 播放上一个
	public static String CODE_200008 = "200008";// 画质切换
	public static String CODE_200009 = "200009";// 添加收藏
	public static String CODE_200010 = "200010";// 分享
	public static String CODE_200011 = "200011";// 点赞
	public static String CODE_200012 = "200012";// 取消点赞

	/**
	 * 201002 is a pull-down increment, and 201005/201006 cover clicking and paging news items on
	 * the same list.
	 */
	public static String CODE_201001 = "201001";// 刷新
	public static String CODE_201002 = "201002";// 下拉增量
	public static String CODE_201003 = "201003";// 点击继续播放
	public static String CODE_201004 = "201004";// 清理缓存
	public static String CODE_201005 = "201005";// 新闻点击
	public static String CODE_201006 = "201006";// 新闻获取更多

	/**
	 * 303001 and 303002 follow the shared refresh and get-more pair. 303003 to 303005 are clicks
	 * in the personal centre header and the member areas.
	 */
	public static String CODE_303001 = "303001";// 刷新
	public static String CODE_303002 = "303002";// 获取更多
	public static String CODE_303003 = "303003";// 个人中心头部
	public static String CODE_303004 = "303004";// 会员列表中点击
	public static String CODE_303005 = "303005";// 会员中心
	/**
	 * 108001/109001 and 108002/109002 share their descriptions. Prefix 108 adds voting codes and
	 * 109 a reply code, so the prefix decides which page's topic list is meant.
	 */
	public static String CODE_108001 = "108001";// 话题列表
	public static String CODE_108002 = "108002";// 创建话题
	public static String CODE_108003 = "108003";// 投票
	public static String CODE_108004 = "108004";// 投票结果
	public static String CODE_109001 = "109001";// 话题列表
	public static String CODE_109002 = "109002";// 创建话题
	public static String CODE_109003 = "109003";// 回复
	/**
	 * The three 204 codes cover a local video's life: importing it, adding it to the video list
	 * and deleting the import.
	 */
	public static String CODE_204001 = "204001";// 添加导入本地视频
	public static String CODE_204002 = "204002";// 视频添加到视频列表
	public static String CODE_204003 = "204003";// 删除本地导入视频

	public static String CODE_106001 = "106001";// 新闻列表生成话题
	public static String CODE_107001 = "107001";// 申请加V
	public static String CODE_107002 = "107002";// 主持人详情

	/**
	 * Prefix 211 follows the refresh, get-more and manual-increment layout of 200001 to 200003.
	 * Automatic increment here is 211005, not 211004; 211004 is a click on a video inside the live
	 * stream.
	 */
	public static String CODE_211001 = "211001";// 刷新
	public static String CODE_211002 = "211002";// 获取更多
	public static String CODE_211003 = "211003";// 手动增量 
	public static String CODE_211004 = "211004";// 点击直播中的视频
	public static String CODE_211005 = "211005";// 自动增量


	/**
	 * 306001 to 306003 and 306004 to 306006 each cover the home, search and news pages in that
	 * order. 306007 and 306008 add the image and view-all clicks for the home page only.
	 */
	public static String CODE_306001 = "306001";// 首页点击专辑
	public static String CODE_306002 = "306002";// 搜索页点击专辑
	public static String CODE_306003 = "306003";// 新闻页点击专辑
	public static String CODE_306004 = "306004";// 首页-专辑合集点击
	public static String CODE_306005 = "306005";// 搜索-专辑合集点击 
	public static String CODE_306006 = "306006";// 新闻-专辑合集点击
	public static String CODE_306007 = "306007";// 首页-专辑合集图片点击
	public static String CODE_306008 = "306008";// 首页-专辑合集查看全部

	/**
	 * 307001 to 307003 track the subscribe flow on an album detail page: viewing, cancelling and
	 * completing. 307004 is an album module click on the news page.
	 */
	public static String CODE_307001 = "307001";// 专辑详情-查看订阅
	public static String CODE_307002 = "307002";// 专辑详情-取消订阅
	public static String CODE_307003 = "307003";// 专辑详情-完成订阅
	public static String CODE_307004 = "307004";// 新闻-专辑model点击

	/**
	 * Prefix 301 splits refresh, increment and get-more between news (301001 to 301003) and the
	 * linked-play list (301004 to 301006). Item actions follow, and 301011 and 301012 are both
	 * scroll codes.
	 */
	public static String CODE_301001 = "301001";// 新闻刷新
	public static String CODE_301002 = "301002";// 新闻增量
	public static String CODE_301003 = "301003";// 新闻获取更多
	public static String CODE_301004 = "301004";// 联播刷新
	public static String CODE_301005 = "301005";// 联播增量
	public static String CODE_301006 = "301006";// 联播获取更多
	public static String CODE_301007 = "301007";// 点击
	public static String CODE_301008 = "301008";// 收藏
	public static String CODE_301009 = "301009";// 取消收藏
	public static String CODE_301010 = "301010";// 分享
	public static String CODE_301011 = "301011";// 滚动
	public static String CODE_301012 = "301012";// 滚下

	/**
	 * The 209 codes follow the subscription screens. The recommend tab is 209001 to 209005; the
	 * category tab with its category and ranking branches is 209006 to 209013.
	 * Subscription-account search is 209015 to 209017, and account detail is 209018 to 209022.
	 */
	public static String CODE_209001 = "209001";// 点击推荐订阅tab
	public static String CODE_209002 = "209002";// 推荐订阅-订阅
	public static String CODE_209003 = "209003";// 推荐订阅-取消订阅
	public static String CODE_209004 = "209004";// 推荐订阅-换一批
	public static String CODE_209005 = "209005";// 推荐订阅-点击查看详情
	public static String CODE_209006 = "209006";// 点击分类订阅tab
	public static String CODE_209007 = "209007";// 分类订阅-取消订阅
	public static String CODE_209008 = "209008";// 分类订阅-点击查看详情
	public static String CODE_209009 = "209009";// 点击分类订阅-跳往分类
	public static String CODE_209010 = "209010";// 点击分类订阅-跳往排行榜
	public static String CODE_209011 = "209011";// 分类订阅-点击至分类-订阅
	public static String CODE_209012 = "209012";// 分类订阅-点击至排行榜-订阅
	public static String CODE_209013 = "209013";// 分类订阅-点击至排行榜-查看详情
	public static String CODE_209015 = "209015";// 订阅号搜索-订阅
	public static String CODE_209016 = "209016";// 订阅号搜索-取消订阅
	public static String CODE_209017 = "209017";// 订阅号搜索-点击查看详情
	public static String CODE_209018 = "209018";// 订阅号详情-订阅
	public static String CODE_209019 = "209019";// 订阅号详情-取消订阅
	public static String CODE_209020 = "209020";// 订阅号详情-最新专辑-点击
	public static String CODE_209021 = "209021";// 订阅号详情-热门专辑-点击
	public static String CODE_209022 = "209022";// 订阅号详情-主持人-点击
	public static String CODE_210001 = "210001";// 专题点击

	/**
	 * 207001 to 207003 split host search results into three tabs, and 206001 to 206003 split video
	 * search the same way. In both, the first two tabs are related and latest.
	 */
	public static String CODE_207001 = "207001";// 主播搜索-相关
	public static String CODE_207002 = "207002";// 主播搜索-最新
	public static String CODE_207003 = "207003";// 主播搜索-新人王
	public static String CODE_207004 = "207004";// 主持人列表点击刷新

	public static String CODE_206001 = "206001";// 视频搜索-相关
	public static String CODE_206002 = "206002";// 视频搜索-最新
	public static String CODE_206003 = "206003";// 视频搜索-热播

	/**
	 * These are global action logs under CategoryCode.CATEGORY_400. They cover network changes and
	 * probes, login, logout, registration and device binding, and are not tied to one page.
	 */
	public static String CODE_400001 = "400001";// 全局动作日志-网络变化
	public static String CODE_400002 = "400002";// 全局动作日志-网络探测
	public static String CODE_400003 = "400003";// 全局动作日志-用户登录
	public static String CODE_400004 = "400004";// 全局动作日志-用户登出
	public static String CODE_400005 = "400005";// 全局动作日志-设备解绑
	public static String CODE_400006 = "400006";// 全局动作日志-用户注册
	public static String CODE_400009 = "400009";// 全局动作日志-设备绑定
	public static String CODE_400010 = "400010";// 全局动作日志-设备本地添加
	/**
	 * Prefix 101 is the host list, split between latest hosts (101001 to 101004) and the user's
	 * followed hosts (101006, 101007). 102001 is following a host from prefix 102.
	 */
	public static String CODE_101001 = "101001";// 主播-最新主播，播放
	public static String CODE_101002 = "101002";// 主播-最新主播，点赞
	public static String CODE_101003 = "101003";// 主播-最新主播，追星
	public static String CODE_101004 = "101004";// 主播-最新主播，刷新
	public static String CODE_101006 = "101006";// 主播-我的追星，播放
	public static String CODE_101007 = "101007";// 主播-我的追星，点赞
	public static String CODE_102001 = "102001";// 主播人，追星
	public static String CODE_202001 = "202001";// 直播点击
	public static String CODE_310002 = "310002";// 搜索点击
	public static String CODE_310003 = "310003";// 关键字搜索点击
	/**
	 * The three 203 codes are app-wide playback events, one each for normal play, live play and
	 * cached play.
	 */
	public static String CODE_203001 = "203001";// 全局-播放，app内全局播放事件
	public static String CODE_203002 = "203002";// 全局-直播，app内全局直播播放事件
	public static String CODE_203003 = "203003";// 全局-缓存，app内全局缓存播放事件
	public static String CODE_205001 = "205001";// 推荐权限点击

	/**
	 * Prefix 304 is ads and 312 is prompt ads. Both use 001 for a play click.
	 */
	public static String CODE_304001 = "304001";// 播放点击
	public static String CODE_304002 = "304002";// 登录
	public static String CODE_304003 = "304003";// 注册
	public static String CODE_304004 = "304004";// 勋章
	public static String CODE_304005 = "304005";// 查看

	public static String CODE_312001 = "312001";// 播放点击
	public static String CODE_312002 = "312002";// 关闭

	/**
	 * Prefixes 110 to 112 cover the news list, search from the news home and the off-site news
	 * list page. Among the 112 codes, 112002 and 112003 point to the personal and verification
	 * centres.
	 */
	public static String CODE_110001 = "110001";// 新闻（资讯）列表刷新
	public static String CODE_111001 = "111001";// 搜索
	public static String CODE_112001 = "112001";// 新闻列表-编辑刷新和获取更多（unequal）
	public static String CODE_112002 = "112002";// 推荐权限-个人中心
	public static String CODE_112003 = "112003";// 立即认证-认证中心
	/**
	 * Prefix 500 matches CategoryCode.CATEGORY_500, the player status logs. 500002 is buffering
	 * speed and 500004 is traffic by play mode.
	 */
	public static String CODE_500002 = "500002";// 它客户端播放器缓冲速度
	public static String CODE_500004 = "500004";// 网络流量统计播放方式

	/**
	 * This code belongs to the 500 player-status group.
	 */
	public static String CODE_500005 = "500005";
}
