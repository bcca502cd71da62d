package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.Log;

import java.net.URLEncoder;

/**
 * The requests the screens make, each built from the UrlConfig parts and parsed into the result
 * class its callers read; also link handling, image URLs and small dialogs.
 */
public final class WeShopApi
{
  private WeShopApi()
  {
  }

  /** GET base/path.ext?query plus the common parameters. */
  static ApiNode get(Context context, String path, String query) throws Exception
  {
    return HttpClient.request(context, UrlConfig.getBaseUrl(context, "") + path + "." + UrlConfig.pageExtension + "?" + query + UrlConfig.getCommonParams(context), 0, true, false);
  }

  static String encode(String value)
  {
    try
    {
      return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
    catch (Exception e)
    {
      return "";
    }
  }

  /**
   * Classifies a link of the app's HTML. "actiongroup:N" asks for action group N;
   * "actionitems:N" loads that group and opens its default action (the first when none is
   * marked). Everything else loads in the WebView.
   */
  public static UrlActionResult handleUrl(final Context context, String url)
  {
    UrlActionResult result = new UrlActionResult();
    if (url.startsWith("actiongroup:"))
    {
      result.actionType = UrlActionType.ACTIONGROUP;
      result.actionId = url.substring("actiongroup:".length());
    }
    else if (url.startsWith("actionitems:"))
    {
      final String group = url.substring("actionitems:".length());
      new Thread(new Runnable()
      {
        public void run()
        {
          try
          {
            ApiNode root = get(context, "/action/ActionItems", "GroupID=" + encode(group));
            LoadResult status = LoadResult.of(root);
            java.util.ArrayList<ActionItem> items = ActionItem.list(root, "Actions");
            if (!status.success || items.isEmpty())
            {
              if (context instanceof Activity)
                ActionDispatcher.showError((Activity)context, status.message, status);
              return;
            }
            ActionItem chosen = items.get(0);
            for (ActionItem item : items)
              if (item.isDefault)
              {
                chosen = item;
                break;
              }
            ActionDispatcher.dispatch(context, chosen, null);
          }
          catch (Exception e)
          {
            logError("WeShopApi", "action group " + group, e);
          }
        }
      }).start();
    }
    else
      result.loadInWebView = true;
    return result;
  }

  /** The URL of the image resized to width x height; 0 keeps the ratio. */
  public static String getImageUrl(Context context, String url, int width, int height)
  {
    if (url == null || url.length() == 0)
      return "";
    return url + (url.indexOf('?') >= 0 ? "&" : "?") + "w=" + width + "&h=" + height;
  }

  public static String getImageUrl(Context context, String url, int width)
  {
    return getImageUrl(context, url, width, 0);
  }

  public static String getSquareThumbnailUrl(Context context, String url, int size)
  {
    return getImageUrl(context, url, size, size);
  }

  public static void logDebug(String tag, String message)
  {
    Log.d(tag, String.valueOf(message));
  }

  public static void log(String message)
  {
    logDebug("ZhuiDebug", message);
  }

  public static void logError(String tag, String message, Throwable error)
  {
    Log.e(tag, String.valueOf(message), error);
  }

  /** An alert with an OK button. */
  public static void showAlert(Activity activity, String title, String message, int icon)
  {
    new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(message).setPositiveButton(cn.zhui.client3295101.R.string.ok, null).show();
  }

  public static ProgressDialog showProgress(Activity activity, String title, String message, boolean cancelable)
  {
    return ProgressDialog.show(activity, title, message, true, cancelable);
  }

  // Social requests

  /** The children of region parentId (1 = the provinces). */
  public static CityListResult getCityList(Context context, int parentId) throws Exception
  {
    return new CityListResult(get(context, "/weshop/user/WsCityList", "ParentID=" + parentId));
  }

  /** The logged-in user's receiver addresses. */
  public static ReceiverListResult getReceiverList(Context context) throws Exception
  {
    return new ReceiverListResult(get(context, "/weshop/user/WsReceiverList", ""));
  }

  /** Saves the changed address (same fields as WsReceiverAdd plus its id). */
  public static LoadResult modifyReceiver(Context context, ReceiverInfo info) throws Exception
  {
    return LoadResult.of(get(context, "/weshop/user/WsReceiverModify", "ReceiverID=" + info.id + "&Province=" + info.provinceId + "&City=" + info.cityId + "&District=" + info.districtId
        + "&postCode=" + encode(info.postCode) + "&address=" + encode(info.address) + "&receiverName=" + encode(info.receiverName) + "&mobileNumber=" + encode(info.mobileNumber)
        + "&areaCode=" + encode(info.areaCode) + "&phoneNumber=" + encode(info.phoneNumber) + "&phoneExt=" + encode(info.phoneExt) + "&IsDefault=" + info.isDefault));
  }

  /** Uploads a picture (the POST body); the answer names its id. */
  public static PicUploadResult uploadPicture(Context context, byte[] picture) throws Exception
  {
    java.net.HttpURLConnection connection = (java.net.HttpURLConnection)new java.net.URL(UrlConfig.getBaseUrl(context, "") + "/weshop/item/WsPicUpload." + UrlConfig.pageExtension + "?" + UrlConfig.getCommonParams(context).substring(1)).openConnection();
    try
    {
      connection.setDoOutput(true);
      connection.setRequestMethod("POST");
      connection.setRequestProperty("Content-Type", "image/jpeg");
      connection.getOutputStream().write(picture);
      connection.getOutputStream().close();
      java.io.InputStream in = connection.getInputStream();
      java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
      byte[] buffer = new byte[4096];
      for (int n; (n = in.read(buffer)) > 0; )
        out.write(buffer, 0, n);
      return new PicUploadResult(ApiNode.parse(out.toString("UTF-8")));
    }
    finally
    {
      connection.disconnect();
    }
  }

  /** Page page of the comments the params name (e.g. CommodityID=5). */
  public static CommentPageResult getCommentList(Context context, String params, int page, int size) throws Exception
  {
    return new CommentPageResult(get(context, "/weshop/item/WsCommentList", params + "&CurrentPage=" + page + "&PageSize=" + size));
  }

  /** Page page of the replies to the comment the params name (CommentID=N), with their like counts. */
  public static CommentPageResult getReplyCommentList(Context context, String params, int page, int size) throws Exception
  {
    return new CommentPageResult(get(context, "/weshop/item/WsReplyList", params + "&CurrentPage=" + page + "&PageSize=" + size));
  }


  /**
   * Posts a comment, reply or evaluation: msg on item itemId (or what params name), replying to
   * comment replyCommentId by replyUserId (0 = none), with a score and uploaded picture ids ("1,2,").
   */
  public static EvaluateResult addComment(Context context, long itemId, String msg, long replyCommentId, long replyUserId, long score, String picIds, String params) throws Exception
  {
    return new EvaluateResult(get(context, "/weshop/item/WsCommentAdd", "ItemID=" + itemId + "&Msg=" + encode(msg) + "&ReplyCommentID=" + replyCommentId
        + "&ReplyUserID=" + replyUserId + "&Score=" + score + "&PicIds=" + encode(picIds) + "&" + params));
  }

  // Order requests (cart, orders, logistics, payment)

  /** The shopping cart. */
  public static CartListResult loadCartList(Context context) throws Exception
  {
    return new CartListResult(get(context, "/weshop/order/WsShopCartList", ""));
  }

  /** Runs a cart command (query from its action) and answers the cart after it. */
  public static CartListResult runCartCommand(Context context, String query) throws Exception
  {
    return new CartListResult(get(context, "/weshop/order/WsShopCartCommand", query));
  }

  /** A page of my orders; filter is e.g. "FilterType=3". */
  public static OrderListResult loadOrderList(Context context, String filter, int pageSize, int page) throws Exception
  {
    return new OrderListResult(get(context, "/weshop/order/WsOrderList", filter + "&PageSize=" + pageSize + "&CurrentPage=" + page));
  }

  /** One order's detail; query is e.g. "TID=101". */
  public static OrderDetailData loadOrderDetail(Context context, String query) throws Exception
  {
    return new OrderDetailData(get(context, "/weshop/order/WsOrderDetail", query));
  }

  /** An order's shipping; query names the order and maybe the parcel. */
  public static LogisticInfo loadLogistic(Context context, String query) throws Exception
  {
    return new LogisticInfo(get(context, "/weshop/order/WsLogistic", query));
  }

  /** What a payer needs to pay an order by payType (1 Alipay, 2 UnionPay); query starts with "&". */
  public static PayInfoResult loadPayInfo(Context context, String query, int payType) throws Exception
  {
    return new PayInfoResult(get(context, "/pay/PayGet", "PayType=" + payType + query));
  }

  // Coupon requests

  /** One page of the coupon list for params (the action's parameters). */
  public static CouponListResult loadCoupons(Context context, String params, int page, int pageSize) throws Exception
  {
    return new CouponListResult(get(context, "/weshop/coupon/wsusercouponlist", params + "&CurrentPage=" + page + "&PageSize=" + pageSize));
  }
  // Content requests

  /**
   * A content page: page number page of the action's page (sourceId may be a URL), with the
   * optimisation setting, navigation id, refresh flag and screen width the server lays it out
   * for. refresh asks past the cache.
   */
  public static HtmlPage loadPage(Context context, int zid, int actionId, String sourceId, String params, int page, int optimize, String navId, String refresh, int width, ActionItem item, boolean noCache) throws Exception
  {
    return new HtmlPage(get(context, "/content/ContentShow", pageQuery(zid, actionId, sourceId, params, page, optimize, navId, refresh, width)));
  }

  /** A detail page (post or person): as loadPage, page being the page of its lists. */
  public static HtmlPage loadDetailPage(Context context, int zid, int actionId, String sourceId, String params, int page, int optimize, String navId, String refresh, int width, ActionItem item, boolean noCache) throws Exception
  {
    return new HtmlPage(get(context, "/content/DetailShow", pageQuery(zid, actionId, sourceId, params, page, optimize, navId, refresh, width)));
  }

  private static String pageQuery(int zid, int actionId, String sourceId, String params, int page, int optimize, String navId, String refresh, int width)
  {
    return "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + encode(sourceId) + "&Page=" + page + "&NoOptimize=" + optimize + "&NavID=" + encode(navId) + "&Refresh=" + encode(refresh) + "&ScreenWidth=" + width + (params == null || params.length() == 0 || params.startsWith("&") ? "" : "&") + (params == null ? "" : params);
  }

  /** Adds the image at sourceId to the reader's favourites. */
  public static LoadResult addFavoriteImage(Context context, String sourceId) throws Exception
  {
    return LoadResult.of(get(context, "/content/ImageFavorite", "SourceID=" + encode(sourceId)));
  }

  /** The HTML-mode settings: start address, toolbar, hint icon and actions. */
  public static HtmlModeConfig loadHtmlMode(Context context) throws Exception
  {
    return new HtmlModeConfig(get(context, "/content/HtmlMode", ""));
  }

  // Commodity requests

  /** A commodity's detail page for params (the action's parameters, e.g. "&CommodityID=1"). */
  public static CommodityDetail loadCommodityDetail(Context context, String params) throws Exception
  {
    return new CommodityDetail(get(context, "/weshop/commodity/WsCommodityDetail", params));
  }

  public static ShopPosterResult getShopPoster(Context context, int posterId) throws Exception
  {
    return new ShopPosterResult(get(context, "/weshop/commodity/WsShopPoster", "PosterID=" + posterId));
  }

  /** Posts a comment on a commodity; with a reply user and comment (else 0) it is a reply. */
  public static EvaluateResult addCommodityComment(Context context, int commodityId, String content, int replyUserId, long replyCommentId) throws Exception
  {
    return new EvaluateResult(get(context, "/weshop/commodity/WsAddComment", "CommodityID=" + commodityId + "&Content=" + encode(content) + "&ReplyUserID=" + replyUserId + "&ReplyCommentID=" + replyCommentId));
  }

  /** A shop's goods for params (the action's parameters, e.g. "&shopId=1"). */
  public static ShopGoodsResult loadShopGoods(Context context, String params) throws Exception
  {
    return new ShopGoodsResult(get(context, "/weshop/shop/WsShopGoods", params));
  }

  /** Deletes one of the user's own comments. */
  public static LoadResult deleteComment(Context context, long commentId) throws Exception
  {
    return LoadResult.of(get(context, "/weshop/commodity/WsDeleteComment", "CommentID=" + commentId));
  }

  // Lists requests

  /**
   * One page of the content list item names (its sourceId; its actionParam carries the tab or the
   * parent picture), with the view's extra parameters.
   */
  public static ListPage loadList(Context context, ActionItem item, String navId, int page, int refresh, String extraParam) throws Exception
  {
    return new ListPage(get(context, "/content/ListPage", "ZID=" + item.zid + "&ActionID=" + item.actionId + "&SourceID=" + encode(item.sourceId) + "&NavID=" + encode(navId) + "&CurrentPage=" + page + "&Refresh=" + refresh + "&" + item.actionParam + extraParam));
  }

  /** What shaking the phone found for the shake screen item names. */
  public static ShakeResult shake(Context context, ActionItem item) throws Exception
  {
    return new ShakeResult(get(context, "/content/Shake", "ZID=" + item.zid + "&SourceID=" + encode(item.sourceId) + "&" + item.actionParam));
  }
  // User requests

  /** The logged-in user's user-centre data (GET /weshop/user/WsUserInfo). */
  public static UserInfoResult fetchUserInfo(Context context) throws Exception
  {
    return new UserInfoResult(get(context, "/weshop/user/WsUserInfo", ""));
  }

  /** Whether there is content newer than lastId (GET /utility/CheckNew): HasNew and the AlarmInfo keys. */
  public static ApiNode checkNew(Context context, long lastId) throws Exception
  {
    return get(context, "/utility/CheckNew", "LastID=" + lastId);
  }

  /** A user's home page; params e.g. "&hpUid=2" (none: the logged-in user's). */
  public static HomePageData getHomePageData(Context context, String params, int page, int pageSize) throws Exception
  {
    return new HomePageData(get(context, "/weshop/user/WsHomePage", "CurrentPage=" + page + "&PageSize=" + pageSize + params));
  }

  /** A page of the friends' dynamics. */
  public static FriendDynamicResult loadFriendDynamics(Context context, int page, int pageSize) throws Exception
  {
    return new FriendDynamicResult(get(context, "/weshop/user/WsFriendDynamic", "CurrentPage=" + page + "&PageSize=" + pageSize));
  }

  /** The logged-in user's messages, sent and received. */
  public static MessageHistoryResult loadMessageHistory(Context context) throws Exception
  {
    return new MessageHistoryResult(get(context, "/weshop/user/WsMessageHistory", ""));
  }
  // Module page and form requests

  /** The module page moduleId (/module/ModulePage); args is a query fragment added as is. */
  public static ModulePage loadModulePage(Context context, String moduleId, String args) throws Exception
  {
    return new ModulePage(get(context, "/module/ModulePage", "ModuleID=" + encode(moduleId) + (args.startsWith("&") || args.length() == 0 ? "" : "&") + args));
  }

  /** The form or action list of an "execute" action (/action/Action). */
  public static ActionGroup loadAction(Context context, int zid, int actionId, String sourceId, String params, ActionItem item, boolean refresh) throws Exception
  {
    return new ActionGroup(get(context, "/action/Action", "ZID=" + zid + "&ActionID=" + actionId + "&SourceID=" + encode(sourceId) + (params.startsWith("&") || params.length() == 0 ? "" : "&") + params));
  }

  /**
   * Sends a form with command (/action/Submit): values is the query of the fields; page numbers
   * the page of the actions the answer offers. The answer's status carries the message and
   * actions; RetryDisabled there means no more pages.
   */
  public static LoadResult submitAction(Context context, ActionItem form, ActionItem command, String values, int page) throws Exception
  {
    return LoadResult.of(get(context, "/action/Submit", "ZID=" + form.zid + "&ActionID=" + form.actionId + "&SourceID=" + encode(form.sourceId) + "&CommandID=" + command.actionId + "&Page=" + page + values));
  }
}
