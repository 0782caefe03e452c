package core;

import com.zh.pocket.api.RequestCallback;
import com.zh.pocket.api.bean.AdInfoRequestBean;
import com.zh.pocket.api.bean.AdInfoResponseBean;

/**
 * Stand-in for the ad server, which is not rebuilt here. It answers "ad/info" at once with the
 * network after the one the request names: 1 for a first request (-1), 2 after 1, 3 after 2.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public void request(String path, AdInfoRequestBean bean, RequestCallback<AdInfoResponseBean> callback) {
        if (!"ad/info".equals(path)) {
            callback.onFailure(new IllegalArgumentException("no such path: " + path));
        } else if (bean.getAdsense_id() == null || bean.getAdsense_id().trim().isEmpty()) {
            callback.onFailure(new IllegalArgumentException("adsense_id is blank"));
        } else {
            AdInfoResponseBean response = new AdInfoResponseBean();
            response.setSource(Math.max(bean.getSource(), 0) + 1);
            callback.onSuccess(response);
        }
    }
}
