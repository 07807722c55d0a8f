package tj.somon.somontj.model.system
