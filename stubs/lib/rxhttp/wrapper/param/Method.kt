// Stand-in for rxhttp's Method (rxhttp is not served): the HTTP method of a Param.
package rxhttp.wrapper.param

enum class Method {
    GET,
    POST
}
