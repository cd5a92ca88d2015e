/*
 * Starts the Grails application as a standalone Spring Boot app that scans only the rend package.
 */
package rend

import grails.boot.GrailsApp
import grails.boot.config.GrailsAutoConfiguration
import grails.dev.Support
import grails.util.BuildSettings
import javax.sql.DataSource

import org.springframework.beans.factory.annotation.Value
import org.springframework.boot.autoconfigure.EnableAutoConfiguration
import org.springframework.boot.autoconfigure.jdbc.DataSourceAutoConfiguration
import org.springframework.boot.autoconfigure.orm.jpa.HibernateJpaAutoConfiguration
import org.springframework.context.annotation.Bean
import org.springframework.jdbc.datasource.DriverManagerDataSource
import org.springframework.web.servlet.config.annotation.EnableWebMvc

/**
 * Spring Boot's own DataSource and Hibernate JPA auto-configuration are turned off for this app.
 */
@EnableWebMvc
@EnableAutoConfiguration(exclude = [
    DataSourceAutoConfiguration,
    HibernateJpaAutoConfiguration
])
class Application extends GrailsAutoConfiguration {
    static {
        // Runs when the class loads, before main, so the main class name is already set when
        // Grails starts.
        System.setProperty(BuildSettings.MAIN_CLASS_NAME, Application.name)
        Support.enableAgentIfNotPresent(Application)
    }

    static void main(String... args) {
        // Set before GrailsApp.run, so startup sees the standalone flag.
        System.setProperty('grails.env.standalone', 'true')
        GrailsApp.run(Application, args)
    }

    // Declared here, as doWithSpring is too late for GORM's auto-configuration.
    @Bean
    DataSource dataSource(@Value('${dataSource.url}') String url) {
        new DriverManagerDataSource(url)
    }

    Closure doWithSpring() {
        { -> employeeController(EmployeeController) }
    }

    @Override
    Collection<String> packageNames() {
        [ "rend" ]
    }
}
