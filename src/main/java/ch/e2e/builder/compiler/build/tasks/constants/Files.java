package ch.e2e.builder.compiler.build.tasks.constants;

/**
 * Project file paths built from Folders and Extensions. Upper-case parts of a name are the
 * arguments, e.g. bpmn__PROCESS_bpmn_xml("Orders") is "bpmn/Orders.bpmn.xml".
 */
public interface Files {

  static String bpmn__PROCESS_bpmn_xml(String process) {
    return Folders.bpmn_ + process + Extensions._bpmn_xml;
  }

  static String uml__PROJECTNAME_configuration_service_xml(String projectName) {
    return Folders.uml_ + projectName + Extensions._configuration_service_xml;
  }

  static String uml__PROJECTNAME_security_xml(String projectName) {
    return Folders.uml_ + projectName + Extensions._security_xml;
  }
}
