// Stand-in for rxhttp's ParseException (rxhttp is not served): a response the parser refused, with
// the code it gave (the HTTP status, or the parser's own code).
package rxhttp.wrapper.exception

import okhttp3.Response
import java.io.IOException

class ParseException(val errorCode: String, message: String?, response: Response) : IOException(message)
