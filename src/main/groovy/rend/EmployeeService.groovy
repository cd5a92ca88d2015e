/*
 * The Employee data service: the calls that EmployeeServiceImplementation carries out with GORM.
 */
package rend

interface EmployeeService {

    Employee get(Serializable id)

    List<Employee> list(Map args)

    Long count()

    void delete(Serializable id)

    Employee save(Employee employee)
}
