/*
 * Implements the Employee data service with GORM, running reads in read-only transactions and
 * writes in read-write ones. Paging and sorting keys in args go straight to the criteria query,
 * and save throws on validation failure instead of returning null.
 */
package rend

import grails.gorm.DetachedCriteria
import grails.gorm.services.Service
import grails.gorm.transactions.ReadOnly
import grails.gorm.transactions.Transactional

@Service(value = Employee,name = "employeeService")
class EmployeeServiceImplementation implements EmployeeService {

    @ReadOnly
    Employee get(Serializable id) {
        Employee.get(id)
    }

    @ReadOnly
    List<Employee> list(Map args) {
        new DetachedCriteria(Employee).list(args)
    }

    @ReadOnly
    Long count() {
        new DetachedCriteria(Employee).count()
    }

    @Transactional
    void delete(Serializable id) {
        Employee obj = Employee.get(id)
        // Deleting an id with no row is a silent no-op.
        if (obj != null) {
            obj.delete()
        }
    }

    @Transactional
    Employee save(Employee employee) {
        employee.save(failOnError: true)
    }
}
