package module.base.common.rx.request.params;

import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import net.talretra.framework.rx.request.AbstractCernoHttpRequest;
import net.talretra.framework.rx.request.CernoHttpPageRequest;

import okhttp3.RequestBody;

/**
 * Paging state of a list request. It keeps the list screen's request map (often a
 * CernoHttpPageRequest) and the page to ask for next: pageNumber starts at the map's "pageNumber"
 * (default 1) and pageSize is the map's "pageSize" (default 10). nextPage() moves on by one page.
 *
 * <p>getParams()/getRequest() give the request with the current page written into it, as a JSON
 * body or as a sorted map; getExtra()/getPageParams() give only the paging pair, for a query
 * string. init and reinit start over from a map; update takes the new map's filters, keeps the
 * keys it does not mention, and starts again from its page.
 */
public class RequestBuilder {

    public static final String PAGE_NUMBER = "pageNumber";
    public static final String PAGE_SIZE = "pageSize";

    public Map request;

    public int pageNumber = 1;

    public int pageSize = 10;

    /**
     * The total the server reported, or -1 while unknown.
     */
    public int totalRow = -1;

    /**
     * The page the last request built from this builder asked for, or 0 before any.
     */
    public int requestedPage;

    public RequestBuilder() {
    }

    public RequestBuilder init(Map map) {
        this.request = map != null ? map : new LinkedHashMap<>();
        this.pageNumber = readInt(this.request, PAGE_NUMBER, 1);
        this.pageSize = readInt(this.request, PAGE_SIZE, 10);
        this.totalRow = -1;
        return this;
    }

    public RequestBuilder reinit(Map map) {
        return init(map);
    }

    @SuppressWarnings("unchecked")
    public RequestBuilder update(Map map) {
        if (map == null) {
            return this;
        }
        if (request == null || map instanceof CernoHttpPageRequest || request instanceof CernoHttpPageRequest) {
            return init(map);
        }
        Map merged = new LinkedHashMap(request);
        merged.putAll(map);
        return init(merged);
    }

    /**
     * Moves on to the page after the one last asked for, so two loads of one page in flight at
     * once (a list's first load and its onResume refresh) move on once, not twice.
     */
    public RequestBuilder nextPage() {
        pageNumber = requestedPage > 0 ? requestedPage + 1 : pageNumber + 1;
        return this;
    }

    public RequestBuilder setTotalRow(int totalRow) {
        this.totalRow = totalRow;
        return this;
    }

    /**
     * True while the total is unknown, or pages before the current one hold fewer rows than it.
     */
    public boolean hasMore() {
        return totalRow < 0 || (long) (pageNumber - 1) * pageSize < totalRow;
    }

    public Params getParams() {
        return new Params(this);
    }

    public Params getRequest() {
        return getParams();
    }

    /**
     * {pageNumber, pageSize} for the query string.
     */
    public Map<String, Object> getExtra() {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put(PAGE_NUMBER, pageNumber);
        page.put(PAGE_SIZE, pageSize);
        return page;
    }

    public Map<String, Object> getPageParams() {
        return getExtra();
    }

    private static int readInt(Map map, String key, int fallback) {
        Object value = map.get(key);
        if (value instanceof Number) {
            return ((Number) value).intValue();
        }
        if (value != null) {
            try {
                return Integer.parseInt(value.toString().trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
        return fallback;
    }

    /**
     * The request of a RequestBuilder with its current page.
     */
    public static class Params {

        public final RequestBuilder builder;

        public Params(RequestBuilder builder) {
            this.builder = builder;
        }

        /**
         * The request map with pageNumber and pageSize set to the current page; a
         * CernoHttpPageRequest gets them written into its fields.
         */
        @SuppressWarnings("unchecked")
        public Map<String, Object> withPage() {
            Map request = builder.request != null ? builder.request : new LinkedHashMap<>();
            builder.requestedPage = builder.pageNumber;
            if (request instanceof CernoHttpPageRequest) {
                CernoHttpPageRequest pageRequest = (CernoHttpPageRequest) request;
                pageRequest.setPageNumber(builder.pageNumber);
                pageRequest.setPageSize(builder.pageSize);
                return pageRequest;
            }
            Map<String, Object> copy = new LinkedHashMap<>(request);
            copy.put(PAGE_NUMBER, builder.pageNumber);
            copy.put(PAGE_SIZE, builder.pageSize);
            return copy;
        }

        /**
         * The request as a JSON body; a CernoHttpPageRequest writes its own body.
         */
        public RequestBody toRequestBody() {
            Map<String, Object> request = withPage();
            if (request instanceof CernoHttpPageRequest) {
                return ((CernoHttpPageRequest) request).toRequestBody();
            }
            return RequestBody.create(AbstractCernoHttpRequest.JSON, new Gson().toJson(request));
        }

        /**
         * The request as a map sorted by key, for a query string; null values are left out.
         */
        public TreeMap<String, Object> toRequestMap() {
            TreeMap<String, Object> sorted = new TreeMap<>();
            for (Map.Entry<String, Object> entry : withPage().entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    sorted.put(entry.getKey(), entry.getValue());
                }
            }
            return sorted;
        }
    }
}
