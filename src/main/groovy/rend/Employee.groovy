/*
 * Persistent employee record with a name, serialized to JSON without GORM bookkeeping fields.
 */
package rend

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import grails.gorm.annotation.Entity

@JsonIgnoreProperties(['dirtyPropertyNames', 'errors', 'dirty', 'attached', 'version', 'properties', 'metaClass', 'tenantId', 'dbo'])
@Entity 
class Employee {

    String name
    
    static constraints = {
        
    }
    
    static transients = [ ]
    
    /**
     * Groovy truth treats a null or zero id as unsaved.
     */
    String toString() {
        "rend.Employee : ${id ? id : '(unsaved)'}"
    }
}
