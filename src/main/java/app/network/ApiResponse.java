/*
 * Base type for parsed server replies: the server's code and message, plus a client-side request
 * tag and a flag marking replies read from cache.
 */
package app.network;

public class ApiResponse {
    
    public int responseCode;
    public String msg;
    
    // ---- tags ----
    
    /**
     * 请求中携带的标记
     */
    public Object tag;
    
    /**
     * 是否从缓存获取
     */
    public boolean fromCache;
    
    public ApiResponse(int code, String msg) {
        this.responseCode = code;
        this.msg = msg;
    }
    
    public boolean isSuccessful() {
        // Only an exact 200 counts, so a code of 201 or 0 is a failure.
        return responseCode == 200;
    }
    
    // ---- tags ----
    
    /**
     * @see #setTag(Object)
     */
    public Object getTag() {
        return tag;
    }
    
    /**
     * 设置请求中携带的标记
     */
    public void setTag(Object tag) {
        this.tag = tag;
    }
}
