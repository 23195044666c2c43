/*
 * Each invoke builds a new LiveDataClient, so the object serves as a () -> LiveDataClient
 * function.
 */
package app.api.livedata

/**
 * 创建 [LiveDataClient] 实例
 */
object LiveDataClientFactory : () -> LiveDataClient {
    override fun invoke(): LiveDataClient {
        return LiveDataClient()
    }
}
