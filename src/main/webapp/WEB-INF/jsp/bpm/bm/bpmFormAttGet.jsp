<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<!DOCTYPE html>
<html>
<head><title>数据模型属性</title></head>
<body>
<h1>数据模型属性</h1>
<table>
	<tr><th>attId</th><td><c:out value="${bpmFormAtt.attId}"/></td></tr>
	<tr><th>fmId</th><td><c:out value="${bpmFormAtt.fmId}"/></td></tr>
	<tr><th>title</th><td><c:out value="${bpmFormAtt.title}"/></td></tr>
	<tr><th>key</th><td><c:out value="${bpmFormAtt.key}"/></td></tr>
	<tr><th>dataType</th><td><c:out value="${bpmFormAtt.dataType}"/></td></tr>
	<tr><th>type</th><td><c:out value="${bpmFormAtt.type}"/></td></tr>
	<tr><th>defVal</th><td><c:out value="${bpmFormAtt.defVal}"/></td></tr>
	<tr><th>required</th><td><c:out value="${bpmFormAtt.required}"/></td></tr>
	<tr><th>len</th><td><c:out value="${bpmFormAtt.len}"/></td></tr>
	<tr><th>prec</th><td><c:out value="${bpmFormAtt.prec}"/></td></tr>
	<tr><th>sn</th><td><c:out value="${bpmFormAtt.sn}"/></td></tr>
	<tr><th>groupTitle</th><td><c:out value="${bpmFormAtt.groupTitle}"/></td></tr>
	<tr><th>remark</th><td><c:out value="${bpmFormAtt.remark}"/></td></tr>
	<tr><th>refFmId</th><td><c:out value="${bpmFormAtt.refFmId}"/></td></tr>
</table>
</body>
</html>
