/*
 * Serves the employee jobs of employeeService over HTTP as JSON.
 */
package rend

import grails.validation.ValidationException
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.http.HttpStatus
import org.springframework.web.bind.annotation.*

@RestController
@RequestMapping('/employees')
class EmployeeController {

    // Spring injects this service, and every endpoint below hands its input straight to it and
    // returns the result unchanged as JSON.
    @Autowired
    EmployeeService employeeService

    // All query parameters arrive as one map, so paging and sorting keys such as max, offset, sort
    // and order reach the service untouched.
    @GetMapping
    List<Employee> list(@RequestParam Map args) {
        employeeService.list(args)
    }

    @GetMapping('/count')
    Long count() {
        employeeService.count()
    }

    @GetMapping('/{id}')
    Employee get(@PathVariable Long id) {
        employeeService.get(id)
    }

    @PostMapping
    Employee save(@RequestBody Employee employee) {
        employeeService.save(employee)
    }

    @DeleteMapping('/{id}')
    void delete(@PathVariable Long id) {
        // Because the method returns nothing, the answer is 200 with an empty body unless the
        // service throws.
        employeeService.delete(id)
    }

    // Any ValidationException thrown by a handler here becomes a 422 whose body is the exception
    // message.
    @ExceptionHandler(ValidationException)
    @ResponseStatus(HttpStatus.UNPROCESSABLE_ENTITY)
    String invalid(ValidationException e) {
        e.message
    }
}
