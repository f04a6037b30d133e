// Stand-in for the RxHttp class that rxhttp's annotation processor would generate from the project's
// params, parser and domains (rxhttp is not served): the request builders the project calls.
package rxHttp;

import com.ky.libBase.http.GetEncryptParam;
import com.ky.libBase.http.PostEncryptJsonParam;
import com.ky.libBase.http.ResponseBean;
import com.ky.libBase.http.ResultForResponseParser;
import com.ky.libBase.http.UrlPath;

import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import rxhttp.wrapper.param.FormParam;
import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.Method;
import rxhttp.wrapper.param.NoBodyParam;
import rxhttp.wrapper.param.Param;

public class RxHttp extends BaseRxHttp {

    private RxHttp(Param<?> param) {
        super(param);
    }

    public static RxHttp get(String url) {
        return new RxHttp(new NoBodyParam(url, Method.GET));
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(new FormParam(url, Method.POST));
    }

    public static RxHttp postJson(String url) {
        return new RxHttp(new JsonParam(url, Method.POST));
    }

    public static RxHttp getEncrypt(String url) {
        return new RxHttp(new GetEncryptParam(url));
    }

    public static RxHttp postEncryptJson(String url) {
        return new RxHttp(new PostEncryptJsonParam(url));
    }

    public RxHttp add(String key, Object value) {
        getParam().add(key, value);
        return this;
    }

    public RxHttp addAll(Map<String, ?> map) {
        getParam().addAll(map);
        return this;
    }

    public RxHttp addHeader(String key, String value) {
        getParam().addHeader(key, value);
        return this;
    }

    public RxHttp setAssemblyEnabled(boolean enabled) {
        getParam().setAssemblyEnabled(enabled);
        return this;
    }

    /** Prefixes a relative url with domain. */
    public RxHttp setDomainIfAbsent(String domain) {
        setDomain(domain);
        return this;
    }

    /** The "ApiXue" domain: UrlPath.baseUrl_api. */
    public RxHttp setDomainToApiXueIfAbsent() {
        return setDomainIfAbsent(UrlPath.baseUrl_api);
    }

    /** The whole ResponseBean, its data/result parsed as type. */
    public <T> Observable<ResponseBean<T>> toObservableResultByResp(Type type) {
        return toObservable(new ResultForResponseParser<T>(type));
    }

    /** The whole ResponseBean, its data/result parsed as clazz. */
    public <T> Observable<ResponseBean<T>> toObservableResultByResp(Class<T> clazz) {
        return toObservable(new ResultForResponseParser<T>(clazz));
    }
}
