/*
 * Boots the program on a free port and tries each employee job over HTTP.
 */
package rend

import grails.boot.GrailsApp
import org.junit.jupiter.api.*

@TestMethodOrder(MethodOrderer.OrderAnnotation)
class EmployeeControllerTest {

    // Set once in start: port 0 lets the server pick a free port, and the real one is read back
    // from the web server.
    static int port
    // Holds the response bodies of the three POSTs made before any test runs, in the order Ann,
    // Bob, Cy.
    static List saved

    @BeforeAll
    static void start() {
        port = GrailsApp.run(Application, '--server.port=0').webServer.port
        // The slashy string fills in the name, so Ann is sent as {"name":"Ann"}; [1] keeps only
        // the body.
        saved = ['Ann', 'Bob', 'Cy'].collect { request('POST', '', /{"name":"$it"}/)[1] }
    }

    // Returns [status code, body text], which the tests index as [0] and [1].
    static List request(String method, String path, String body = null) {
        def connection = (HttpURLConnection) new URL("http://localhost:$port/employees$path").openConnection()
        connection.requestMethod = method
        if (body) {
            connection.doOutput = true
            connection.setRequestProperty('Content-Type', 'application/json')
            connection.outputStream.withWriter { it << body }
        }
        int code = connection.responseCode
        // For codes of 400 and up, HttpURLConnection throws when the input stream is read, so the
        // body comes from the error stream instead.
        [code, (code < 400 ? connection.inputStream : connection.errorStream).text]
    }

    @Test
    void saveAnswersIds() {
        assert saved == ['{"name":"Ann","id":1}', '{"name":"Bob","id":2}', '{"name":"Cy","id":3}']
    }

    @Test
    void getById() {
        assert request('GET', '/2')[1] == '{"name":"Bob","id":2}'
    }

    @Test
    void listPagesAndSorts() {
        // Sorting by name descending gives Cy, Bob, Ann; offset 1 skips Cy and max 2 leaves Bob,
        // Ann.
        assert request('GET', '?max=2&offset=1&sort=name&order=desc')[1] == '[{"name":"Bob","id":2},{"name":"Ann","id":1}]'
    }

    @Test
    void count() {
        assert request('GET', '/count')[1] == '3'
    }

    @Test
    void emptyNameIsRejected() {
        assert request('POST', '', '{}')[0] == 422
        // The count still being 3 shows that the rejected post stored nothing.
        assert request('GET', '/count')[1] == '3'
    }

    // The highest order makes this run after the unannotated tests, which still expect all three
    // rows.
    @Test
    @Order(Integer.MAX_VALUE)
    void deleteRemovesRow() {
        assert request('DELETE', '/1')[0] == 200
        // Deleting an id that was never saved still answers 200.
        assert request('DELETE', '/99')[0] == 200
        assert request('GET', '')[1] == '[{"name":"Bob","id":2},{"name":"Cy","id":3}]'
        assert request('GET', '/count')[1] == '2'
    }
}
