// Stand-in for rxhttp's Parser (rxhttp is not served): turns an OkHttp Response into T.
package rxhttp.wrapper.parse

import okhttp3.Response

interface Parser<T> {
    fun onParse(response: Response): T
}
